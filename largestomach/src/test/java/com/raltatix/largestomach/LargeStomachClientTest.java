/*
 * Client-side tests against a booted game with one server player. Drawing and screen calls are
 * recorded in Seen, and helpers turn those records into short strings to compare. Each test starts
 * from a fresh game, an empty record and shift released, and ends by writing a null common config.
 */
package com.raltatix.largestomach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.raltatix.largestomach.client.gui.FoodBookScreen;
import com.raltatix.largestomach.client.screen.FoodChestScreen;
import com.raltatix.largestomach.handler.TooltipOverlayHandler;
import com.raltatix.largestomach.init.ModItems;
import com.raltatix.largestomach.item.AbstractLunchBoxItem;
import com.raltatix.largestomach.item.FoodContainer;

import host.Game;
import host.Launcher;
import host.Seen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

class LargeStomachClientTest {
    private Game game;
    private ServerPlayer player;

    @BeforeEach
    void join() {
        game = Launcher.boot();
        player = game.player("Alex");
        Seen.ALL.clear();
        Screen.shiftDown = false;
    }

    @AfterEach
    void defaultConfig() throws IOException {
        config(null);
    }

    private static void config(String toml) throws IOException {
        Launcher.setConfig("largestomach-common.toml", toml);
    }

    private void eat(Item food) {
        // Drops food to 4 first, so each call eats from a hungry state whatever earlier eats
        // restored.
        player.m_36324_().setFoodLevel(4);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(food, 4));
        player.useItem(InteractionHand.MAIN_HAND);
    }

    /** Draws the HUD and returns each drawn image as "texture v alpha<1", and each text. */
    private List<String> hud() {
        Seen.ALL.clear();
        Minecraft.m_91087_().f_91065_.render(new GuiGraphics(), 0f);
        // Overlay events are filtered out; blit fields 0, 4 and 7 are texture, v and alpha, and
        // distinct() collapses repeated icons into one entry.
        return Seen.ALL.stream().filter(e -> !e.kind().equals("overlay")).map(e -> e.kind().equals("blit")
                ? e.what().get(0) + " " + e.what().get(4) + ((float) e.what().get(7) < 1f ? " flashing" : "") : e.what().get(0).toString()).distinct().toList();
    }

    /** The flashing vanilla food and heart icons the HUD draws, as "v x". */
    private List<String> flashingIcons() {
        hud();
        // Keeps only vanilla textures with alpha below 1, which are the flashing hunger and heart
        // previews; field 1 is x.
        return Seen.of("blit").stream().filter(b -> (float) b.get(7) < 1f && b.get(0).toString().startsWith("minecraft:"))
                .map(b -> b.get(4) + " " + b.get(1)).toList();
    }

    @Test
    void theHudDrawsEachPieceItsConfigEntryAllows() throws IOException {
        player.m_36324_().setFoodLevel(14);
        player.m_36324_().setSaturation(2f);
        player.m_36324_().setExhaustion(1.2f);
        player.m_21153_(10f);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        // Health 10 with bread takes food 14 to 19 and saturation 2 to 8, so hearts, hunger and
        // saturation all flash. The 18 entry is the exhaustion underlay, and the steady 27 is the
        // current saturation.
        List<String> all = List.of("minecraft:textures/gui/icons.png 0 flashing", "largestomach:textures/icons.png 18",
                "largestomach:textures/icons.png 27", "minecraft:textures/gui/icons.png 27 flashing", "largestomach:textures/icons.png 27 flashing",
                "14/20", "2.0/20");
        assertEquals(all, hud());
        config("[hud_overlays]\nshow_food_exhaustion_underlay = false\n");
        assertEquals(all.stream().filter(piece -> !piece.endsWith(" 18")).toList(), hud());
        config("[gui]\nGUI_enabled = false\n");
        assertEquals(List.of(), hud());

        config("[general]\nplayer_hunger = false\nmax_hunger = 36\n");
        // At odd food and health the icon holding the half flashes too; no heart flashes when the food heals nothing
        player.m_36324_().setFoodLevel(17);
        player.m_21153_(19f);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BAKED_POTATO));
        // Baked potato takes food 17 to 20: icons 8 and 9 sit at x 251 − 8i − 9 = 178 and 170.
        // Health 19 with 1 missing heals 1, so heart 9 flashes at 69 + 72 = 141.
        assertEquals(List.of("0 141", "27 178", "27 170"), flashingIcons());
        player.m_36324_().setFoodLevel(6);
        player.m_21153_(12f);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.COOKED_BEEF));
        // Cooked beef takes food 6 to 14: icons 3 to 6 flash at 218 down to 194. The new food
        // level of 14 is below 18, so no heart flashes.
        assertEquals(List.of("27 218", "27 210", "27 202", "27 194"), flashingIcons());
        // With player hunger off, the text keeps 20 as its maximum despite max_hunger = 36.
        assertTrue(hud().containsAll(List.of("6/20", "2.0/20")));
    }

    private List<TooltipOverlayHandler.FoodTooltip> foodTooltip(Item food) {
        return ForgeHooksClient.gatherTooltipComponents(new ItemStack(food), List.of()).stream()
                .map(c -> ((TooltipOverlayHandler.FoodTooltipRenderer) c).food()).toList();
    }

    @Test
    void foodTooltipsShowHungerAndSaturationAfterDecay() throws IOException {
        assertTrue(RegisterClientTooltipComponentFactoriesEvent.FACTORIES.containsKey(TooltipOverlayHandler.FoodTooltip.class));
        // Fresh bread: 5 hunger and 5 × 0.6 × 2 = 6 saturation.
        assertEquals(List.of(new TooltipOverlayHandler.FoodTooltip(5, 6f)), foodTooltip(Items.BREAD));
        eat(Items.BREAD);
        eat(Items.BREAD);
        // Two earlier eats decay bread's hunger from 5 to 4.
        assertEquals(4, foodTooltip(Items.BREAD).get(0).hunger());
        config("[hud_overlays]\nalways_show_food_values_tooltip = false\n");
        assertEquals(List.of(), foodTooltip(Items.BREAD));
        // With always-show off, the component appears again only while shift is held.
        Screen.shiftDown = true;
        assertEquals(1, foodTooltip(Items.BREAD).size());
    }

    private List<String> tooltipKeys(Item food) {
        return new ItemStack(food).getTooltipLines(Minecraft.m_91087_().f_91074_, TooltipFlag.NORMAL).stream()
                .map(line -> line instanceof MutableComponent m && m.getKey() != null ? m.getKey().replace("tooltip.largestomach.", "") : line.getString()).toList();
    }

    @Test
    void milestoneTooltipsTellWhatCountsAndTheProgress() throws IOException {
        // Keys are shown without the mod prefix; rotten flesh's second line is the blacklist one.
        assertEquals(List.of("item.minecraft.rotten_flesh", "disabled.blacklist", "milestone.progress", "milestone.needed"), tooltipKeys(Items.ROTTEN_FLESH));
        assertEquals("hearty.not_eaten", tooltipKeys(Items.BREAD).get(1));
        eat(Items.BREAD);
        assertEquals(List.of("item.minecraft.bread", "hearty.eaten", "milestone.progress", "milestone.needed"), tooltipKeys(Items.BREAD));
        // One food tried out of a first milestone of 5.
        assertEquals("Foods tried: 1 / 5", new ItemStack(Items.BREAD).getTooltipLines(Minecraft.m_91087_().f_91074_, TooltipFlag.NORMAL).get(2).getString());
        config("[unique_food_bonus]\nmilestone_mode = \"CUSTOM_LIST\"\ncustom_milestones = [1]\nmin_nutrition_for_milestone = 2\n");
        Screen.shiftDown = true;
        // The only milestone, 1, is already met by the bread, so kelp shows the max line and, with
        // shift, the health bonus; it is marked cheap under the nutrition floor of 2.
        assertEquals(List.of("item.minecraft.dried_kelp", "cheap", "milestone.max", "milestone.health_bonus"), tooltipKeys(Items.DRIED_KELP));
    }

    @Test
    void theDebugScreenShowsHungerSaturationAndExhaustion() {
        player.m_36324_().setFoodLevel(14);
        player.m_36324_().setSaturation(2f);
        player.m_36324_().setExhaustion(1.2f);
        Minecraft.m_91087_().f_91066_.f_92063_ = true;
        hud();
        Minecraft.m_91087_().f_91066_.f_92063_ = false;
        // Exhaustion is shown over FoodHelper's maximum of 4.
        assertEquals(List.of(List.of("hunger: 14, sat: 2, exh: 1.20/4.00")), Seen.of("debug left"));
    }

    @Test
    void theOpenLunchBoxShowsItsScreenAndModelState() {
        ItemStack box = new ItemStack(ModItems.LUNCH_BOX.get());
        var openState = ItemProperties.PROPERTIES.get(box.m_41720_()).get(new ResourceLocation("largestomach", "open_state"));
        assertEquals(0f, openState.call(box, null, null, 0));
        AbstractLunchBoxItem.setOpen(box, true);
        // open_state is 0 when closed, 0.5 when open and empty, and 1 once the box holds food.
        assertEquals(0.5f, openState.call(box, null, null, 0));
        player.m_21008_(InteractionHand.MAIN_HAND, box);
        player.useItem(InteractionHand.MAIN_HAND);
        FoodChestScreen screen = assertInstanceOf(FoodChestScreen.class, Minecraft.m_91087_().screen);
        // 8 box slots first, then the 36 player slots.
        assertEquals(8 + 36, screen.getMenu().f_38839_.size());
        screen.render(new GuiGraphics(), 0, 0, 0f);
        List<List<Object>> blits = Seen.of("blit");
        // One header, one cell per box slot and one inventory piece.
        assertEquals(1 + 8 + 1, blits.size());
        // Centred on the 320 x 240 window; the player's inventory and hotbar inside the inventory part of the background
        int top = (int) blits.get(0).get(2), inventoryTop = (int) blits.get(9).get(2);
        // left is (320 − 176) / 2 = 72; a top of 38 means an image height of 164, which is two box
        // rows.
        assertEquals(List.of(72, 38), List.of(blits.get(0).get(1), top));
        var slots = screen.getMenu().f_38839_;
        // The inventory piece starts at 38 + 32 + 36 = 106; slot 8 sits 14 below it, slot 35 sits
        // 72 below it, and the piece is 96 high.
        assertEquals(List.of(inventoryTop + 14, inventoryTop + 72, inventoryTop + 96),
                List.of(top + slots.get(8).y, top + slots.get(8 + 27).y, inventoryTop + (int) blits.get(9).get(6)));
        AbstractLunchBoxItem.saveInventory(box, new FoodContainer(List.of(Items.BREAD, Items.APPLE, Items.CARROT, Items.BAKED_POTATO,
                Items.COOKED_BEEF, Items.DRIED_KELP, Items.MUSHROOM_STEW, Items.GOLDEN_APPLE).stream().map(ItemStack::new).toArray(ItemStack[]::new)));
        assertEquals(1f, openState.call(box, null, null, 0));
    }

    private List<Object> foodBook() {
        // Uses the book from the client player's main hand and returns the texts of the first
        // render.
        Minecraft.m_91087_().f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FOOD_BOOK.get()));
        Minecraft.m_91087_().f_91074_.useItem(InteractionHand.MAIN_HAND);
        Seen.ALL.clear();
        assertInstanceOf(FoodBookScreen.class, Minecraft.m_91087_().screen).render(new GuiGraphics(), 0, 0, 0f);
        return Seen.of("text").stream().map(t -> t.get(0)).toList();
    }

    @Test
    void theFoodBookListsEatenFoodsProgressAndUneatenFoods() throws IOException {
        eat(Items.BREAD);
        eat(Items.BREAD);
        List<Object> book = foodBook();
        // Two breads: one food tried, four short of the milestone at 5, and bread listed with x2.
        assertEquals(List.of("Foods tried: 1, milestones: 0", "4 more to the next milestone", "Eaten:", "item.minecraft.bread x2", "Not eaten yet:"), book.subList(0, 5));
        assertTrue(book.contains("item.minecraft.apple") && !book.subList(5, book.size()).contains("item.minecraft.bread"));
        config("[unique_food_bonus]\nshould_show_uneaten_foods = false\n");
        // With the uneaten section off, only the first four lines remain.
        assertEquals(book.subList(0, 4), foodBook());
    }
}
