/*
 * Tests a hunger mod against a booted game host. Eating records each food in a per-player history.
 * Unique foods reach milestones set in the TOML config. The history survives respawn and save/load
 * and is copied to the client. Repeated foods lose nutrition. A lunch box either opens a food-only
 * menu or feeds the player from its stored stacks. Each test boots a fresh game with the player
 * "Steve" at food level 4 and empties the recorded effects. After each test the config file is
 * reset, so the TOML a test writes reaches no other test.
 */
package com.raltatix.largestomach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.raltatix.largestomach.capability.FoodHistoryCapability;
import com.raltatix.largestomach.history.FoodRecord;
import com.raltatix.largestomach.history.PlayerFoodHistory;
import com.raltatix.largestomach.init.ModItems;
import com.raltatix.largestomach.item.AbstractLunchBoxItem;
import com.raltatix.largestomach.item.FoodChestMenu;
import com.raltatix.largestomach.item.FoodContainer;

import host.Game;
import host.Launcher;
import host.Seen;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The game and player fields are rebuilt before every test, so no test sees entities or history
 * left by another.
 */
class LargeStomachTest {
    private Game game;
    private ServerPlayer player;

    @BeforeEach
    void join() {
        // Booting per test gives each test its own server level, player and client view.
        game = Launcher.boot();
        player = game.player("Steve");
        // A food level of 4 leaves room for food to be eaten, and every later nutrition gain is
        // measured against it.
        player.m_36324_().setFoodLevel(4);
        // Clears the recorded sounds, particles and action-bar messages, so the counts asserted
        // later come only from this test.
        Seen.ALL.clear();
    }

    @AfterEach
    void defaultConfig() throws IOException {
        // Passing null for the TOML is how every test gets back the settings asserted as defaults
        // at the top of milestonesAndAttributeBonusesComeFromTheConfig.
        config(null);
    }

    private static void config(String toml) throws IOException {
        // The tests read ModConfig and the history straight after this call, so a new TOML takes
        // effect without a game tick. Each call replaces the whole file, so settings from an
        // earlier call do not carry over.
        Launcher.setConfig("largestomach-common.toml", toml);
    }

    private void eat(Item food) {
        // A stack of 4 means the hand is not emptied by eating one. A single tick then passes
        // before the caller checks the history.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(food, 4));
        player.useItem(InteractionHand.MAIN_HAND);
        game.tick();
    }

    private static PlayerFoodHistory history(Player player) {
        // orElseThrow makes a player without the history capability fail the test at once instead
        // of yielding null.
        return FoodHistoryCapability.get(player).map(h -> h).orElseThrow();
    }

    private static List<String> foods(Player player) {
        // Each record is shown as "item xcount" in the order getHistory returns. After eating
        // bread, apple, bread, the list is apple x1 then bread x2, so it is not first-eaten order.
        return history(player).getHistory().stream().map(r -> r.getItem() + " x" + r.getEatCount()).toList();
    }

    @Test
    void milestonesAndAttributeBonusesComeFromTheConfig() throws IOException {
        // With defaults there are 20 milestones in steps of 5: 5, 10, 15 up to the 20th at 100.
        assertEquals(20, ModConfig.calculatedMilestones.size());
        assertEquals(List.of(5, 10, 15), ModConfig.calculatedMilestones.subList(0, 3));
        assertEquals(100, ModConfig.calculatedMilestones.get(19));
        // INCREMENTAL widens each gap by 5: gaps of 5, 10, 15 and 20 give 5, 15, 30, 50.
        config("[unique_food_bonus]\nmilestone_mode = \"INCREMENTAL\"\n");
        assertEquals(List.of(5, 15, 30, 50), ModConfig.calculatedMilestones.subList(0, 4));
        // The custom list 30, 0, 7, -2, 12 must come out as 7, 12, 30, so zero and negative
        // entries are dropped and the rest are sorted. Bonus entries are
        // "attribute;value;operation" with an optional fourth interval field.
        config("[unique_food_bonus]\nmilestone_mode = \"CUSTOM_LIST\"\ncustom_milestones = [30, 0, 7, -2, 12]\n"
                + "customAttributeBonuses = [\"minecraft:generic.armor;0.5;ADDITION\", \"minecraft:generic.luck;1.0;ADDITION;5\","
                + " \"minecraft:nothing;1.0;ADDITION\", \"minecraft:generic.luck;lots;ADDITION\"]\n");
        assertEquals(List.of(7, 12, 30), ModConfig.calculatedMilestones);
        // Only two bonuses survive: the unknown attribute and the unparsable value "lots" are
        // dropped. A missing interval reads as 1, while the luck entry keeps its given 5.
        assertEquals(List.of("generic.armor 0.5 1", "generic.luck 1.0 5"), ModConfig.parsedCustomAttributes.stream()
                .map(b -> b.attribute() + " " + b.valuePerMilestone() + " " + b.interval()).toList());
        // The host report lists registrations. Both items must appear in the tools and utilities
        // creative tab, and the lunch box menu type must be registered.
        String report = Launcher.report();
        assertTrue(report.contains("creative tab minecraft:tools_and_utilities: largestomach:lunch_box"), report);
        assertTrue(report.contains("creative tab minecraft:tools_and_utilities: largestomach:food_book"), report);
        assertTrue(report.contains("menu type largestomach:lunch_box_menu"), report);
    }

    @Test
    void eatingRecordsTheFoodAndFiveFoodsReachAMilestone() throws IOException {
        long tick = game.serverLevel.m_46467_();
        eat(Items.BREAD);
        FoodRecord bread = history(player).getHistory().get(0);
        assertEquals(1, bread.getEatCount());
        assertEquals(tick, bread.getLastEatenTick());
        eat(Items.APPLE);
        eat(Items.BREAD);
        assertEquals(List.of("minecraft:apple x1", "minecraft:bread x2"), foods(player));

        player.m_21153_(10f);
        for (Item food : List.of(Items.ROTTEN_FLESH, Items.CARROT, Items.BAKED_POTATO, Items.COOKED_BEEF)) {
            assertEquals(20f, player.m_21233_());
            player.m_36324_().setFoodLevel(4);
            eat(food);
        }
        // Reaching the 5-food milestone raises the value from 20 to 22 and the attribute to 0.5.
        // It also plays exactly one level-up sound and one happy_villager particle.
        assertEquals(22f, player.m_21233_());
        assertEquals(0.5, player.getAttributeValue(Attributes.f_22284_));
        assertEquals(11f, player.m_21223_());
        assertEquals(1, Seen.of("sound").stream().filter(s -> s.get(0).toString().equals("minecraft:entity.player.levelup")).count());
        assertEquals(1, Seen.of("particles").stream().filter(p -> p.get(0).toString().equals("minecraft:happy_villager")).count());
        // The client player's history must list the same records as the server's.
        assertEquals(foods(player), foods(Minecraft.m_91087_().f_91074_));

        // Rotten flesh is blacklisted; too poor a food or one off the whitelist does not count either
        assertEquals(5, history(player).getUniqueFoodCount());
        // With a minimum nutrition of 5, only bread (5), baked potato (5) and cooked beef (8)
        // still count. Apple (4) and carrot (3) drop out, leaving 3.
        config("[unique_food_bonus]\nmin_nutrition_for_milestone = 5\n");
        assertEquals(3, history(player).getUniqueFoodCount());
        // The whitelist admits only bread and rotten flesh, and the count is 2. Rotten flesh
        // therefore counts while the whitelist is on, and the nutrition floor from the previous
        // config no longer applies.
        config("[unique_food_bonus]\nuse_milestone_whitelist = true\nmilestone_whitelist = [\"minecraft:bread\", \"minecraft:rotten_flesh\"]\n");
        assertEquals(2, history(player).getUniqueFoodCount());
    }

    @Test
    void theHistorySurvivesDeathSavingAndIsSentOnLoginRespawnAndDimensionChange() {
        eat(Items.BREAD);
        // Respawn creates a new player entity, which must carry the history over and resend it to
        // the client.
        ServerPlayer respawned = game.respawn(player);
        assertEquals(List.of("minecraft:bread x1"), foods(respawned));
        assertEquals(List.of("minecraft:bread x1"), foods(Minecraft.m_91087_().f_91074_));

        // Saves the player to a tag, so a brand-new player of the same name can be loaded from it.
        CompoundTag saved = respawned.saveWithoutId(new CompoundTag());
        ServerPlayer loaded = game.player("Steve");
        // A fresh login of "Steve" sends an empty history to the client until the saved tag is
        // loaded.
        assertTrue(foods(Minecraft.m_91087_().f_91074_).isEmpty());
        loaded.load(saved);
        assertEquals(List.of("minecraft:bread x1"), foods(loaded));
        assertTrue(history(loaded).hasEaten(Items.BREAD));
        // A dimension change must resend the loaded history to the client.
        game.changeDimension(loaded);
        assertEquals(List.of("minecraft:bread x1"), foods(Minecraft.m_91087_().f_91074_));
    }

    /** Eats from a closed lunch box holding the given stacks, and returns the box. */
    private ItemStack eatFromLunchBox(ItemStack... food) {
        ItemStack box = new ItemStack(ModItems.LUNCH_BOX.get());
        // Stores the stacks in the box item before it is held. With the box closed, using it eats
        // from those stacks.
        AbstractLunchBoxItem.saveInventory(box, new FoodContainer(food));
        player.m_21008_(InteractionHand.MAIN_HAND, box);
        // Eating happens within this call with no tick, which is why gainFromLunchBox can read the
        // food level right after.
        player.useItem(InteractionHand.MAIN_HAND);
        return box;
    }

    private int gainFromLunchBox(Item food) {
        // Resets to 4 and returns the rise in food level. Bread at full worth gives 5 - 4 + 4 = 5.
        player.m_36324_().setFoodLevel(4);
        eatFromLunchBox(new ItemStack(food));
        return player.m_36324_().m_38702_() - 4;
    }

    @Test
    void foodDecaysWithRepeatsExceptBlacklistedOrWhenOff() throws IOException {
        eat(Items.BREAD);
        eat(Items.BREAD);
        assertEquals(4, gainFromLunchBox(Items.BREAD));
        assertEquals("minecraft:bread was worth 75%", ((Component) Seen.of("actionbar").get(0).get(1)).getString()
                .replace("item.minecraft.bread", "minecraft:bread"));

        // Dried kelp gives 1, so 75% of it, 0.75, still yields a gain of 1.
        eat(Items.DRIED_KELP);
        eat(Items.DRIED_KELP);
        assertEquals(1, gainFromLunchBox(Items.DRIED_KELP));
        // With decay off, bread gives its full 5 even after three earlier eats.
        config("[food_decay]\nenable_food_decay = false\n");
        assertEquals(5, gainFromLunchBox(Items.BREAD));
        // Apple was not eaten before in this test, yet a sole modifier of 0.05 turns its 4 into
        // 0.2, a gain of 0. The guarantee option on the next config lifts that to 1.
        config("[food_decay]\nshort_food_decay_modifiers = [0.05]\n");
        assertEquals(0, gainFromLunchBox(Items.APPLE));
        config("[food_decay]\nshort_food_decay_modifiers = [0.05]\nguarantee_minimum_nutrition = true\n");
        assertEquals(1, gainFromLunchBox(Items.APPLE));
    }

    @Test
    void theLunchBoxSwitchesOpensItsMenuOrFeedsTheBestFood() {
        ItemStack box = new ItemStack(ModItems.LUNCH_BOX.get());
        player.m_21008_(InteractionHand.MAIN_HAND, box);
        // A shift-use switches the closed box to open; a plain use of an open box opens its menu
        // instead.
        player.setShiftKeyDown(true);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(AbstractLunchBoxItem.isOpen(box));
        player.setShiftKeyDown(false);
        player.useItem(InteractionHand.MAIN_HAND);
        FoodChestMenu clientMenu = (FoodChestMenu) Minecraft.m_91087_().f_91074_.containerMenu;
        // The client menu is 2 rows by 4 columns, so its first 8 slots belong to the box. The next
        // 27 are the main inventory, and then the hotbar.
        assertEquals(List.of(2, 4), List.of(clientMenu.getRows(), clientMenu.getColumns()));
        // Index 8 + 27 is hotbar slot 0, which holds this box. That slot is asserted to refuse the
        // player.
        assertFalse(clientMenu.f_38839_.get(8 + 27).m_8010_(player));

        eat(Items.BREAD);
        // Bread is already in the history and the food level is 17 before the box is used with
        // four kinds of food.
        player.m_36324_().setFoodLevel(17);
        box = eatFromLunchBox(new ItemStack(Items.BREAD, 3), new ItemStack(Items.COOKED_BEEF, 2), new ItemStack(Items.MUSHROOM_STEW), new ItemStack(Items.APPLE));
        // Only the apple is taken: the history gains apple x1, the other three stacks keep their
        // counts, and slot 3 is left empty.
        assertEquals(List.of("minecraft:bread x1", "minecraft:apple x1"), foods(player));
        FoodContainer left = ((AbstractLunchBoxItem) box.m_41720_()).getInventory(box);
        assertEquals(List.of("3 minecraft:bread", "2 minecraft:cooked_beef", "1 minecraft:mushroom_stew"),
                List.of(left.m_8020_(0).toString(), left.m_8020_(1).toString(), left.m_8020_(2).toString()));
        assertTrue(left.m_8020_(3).m_41619_());
        AbstractLunchBoxItem.setOpen(box, true);
        player.m_21008_(InteractionHand.MAIN_HAND, box);
        player.useItem(InteractionHand.MAIN_HAND);
        player.containerMenu.m_6877_(player);
        left = ((AbstractLunchBoxItem) box.m_41720_()).getInventory(box);
        assertEquals(List.of("3 minecraft:bread", "2 minecraft:cooked_beef", "1 minecraft:mushroom_stew"),
                List.of(left.m_8020_(0).toString(), left.m_8020_(1).toString(), left.m_8020_(2).toString()));

        player.m_36324_().setFoodLevel(2);
        // Eating a golden apple from the box must apply its regeneration effect.
        eatFromLunchBox(new ItemStack(Items.GOLDEN_APPLE));
        assertNotNull(player.m_21124_(MobEffects.REGENERATION));
        // The honey bottle's empty glass bottle must end up in the player's inventory.
        eatFromLunchBox(new ItemStack(Items.HONEY_BOTTLE));
        assertTrue(player.m_150109_().items.stream().anyMatch(s -> s.m_41720_() == Items.GLASS_BOTTLE));

        ItemStack closed = new ItemStack(ModItems.LUNCH_BOX.get());
        AbstractLunchBoxItem.saveInventory(closed, new FoodContainer(new ItemStack(Items.CARROT)));
        // A closed box reports food properties from its contents: with only a carrot inside, the
        // value read is 3.
        assertEquals(3, closed.getFoodProperties(player).m_38744_());
    }

    @Test
    void theMenuTakesFoodOnlyKeepsTheBoxSlotAndSavesOnClose() {
        ItemStack box = new ItemStack(ModItems.LUNCH_BOX.get());
        AbstractLunchBoxItem.setOpen(box, true);
        player.m_150109_().f_35977_ = 2;
        player.m_21008_(InteractionHand.MAIN_HAND, box);
        player.m_150109_().m_6836_(5, new ItemStack(Items.APPLE, 3));
        player.useItem(InteractionHand.MAIN_HAND);
        FoodChestMenu menu = (FoodChestMenu) player.containerMenu;
        Slot first = menu.f_38839_.get(0);
        // Box slots take food only: a stick and another lunch box are refused, bread is accepted.
        assertFalse(first.m_5857_(new ItemStack(Items.STICK)));
        assertFalse(first.m_5857_(new ItemStack(ModItems.LUNCH_BOX.get())));
        assertTrue(first.m_5857_(new ItemStack(Items.BREAD)));

        // 8 box slots plus 27 main inventory slots plus 2 is the hotbar slot holding the box.
        // Quick-moving it returns empty and leaves the box in place.
        int lockedIndex = 8 + 27 + 2;
        assertTrue(menu.m_7648_(player, lockedIndex).m_41619_());
        assertEquals(box, player.m_150109_().m_8020_(2));
        // Quick-moving hotbar slot 5 sends its 3 apples into box slot 0 and empties inventory
        // index 5.
        menu.m_7648_(player, 8 + 27 + 5);
        assertEquals("3 minecraft:apple", first.m_7993_().toString());
        assertTrue(player.m_150109_().m_8020_(5).m_41619_());
        // Moving them back out puts them at inventory index 8, not their old index 5.
        menu.m_7648_(player, 0);
        assertEquals("3 minecraft:apple", player.m_150109_().m_8020_(8).toString());
        menu.m_7648_(player, 8 + 27 + 8);
        // Closing the menu writes the box contents to the item, so the apples are read back from
        // the stack itself.
        menu.m_6877_(player);
        assertEquals("3 minecraft:apple", ((AbstractLunchBoxItem) box.m_41720_()).getInventory(box).m_8020_(0).toString());
    }
}
