/*
 * Drives the tinkersancient modifiers through the same Tinkers hooks that Tinkers itself calls,
 * then checks the resulting numbers, stored NBT, attributes and tooltips. Every test starts from
 * join(), which boots a fresh Game, gives the staff and "test:plate" definitions a fixed
 * durability and attack damage, and places the player named Steve. tool() builds a modified stack
 * and puts it in the main hand, and entry() finds one modifier on it. The other helpers read one
 * hook's output, and Seen collects the sounds, particles and draw calls that the assertions
 * inspect.
 */
package com.evlavan.tinkersancient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evlavan.tinkersancient.contents.TinkersAncientEffects;
import com.evlavan.tinkersancient.contents.TinkersAncientItems;

import host.Game;
import host.Launcher;
import host.Seen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import slimeknights.mantle.client.TooltipKey;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.hook.build.ConditionalStatModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InteractionSource;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.item.armor.DummyArmorMaterial;
import slimeknights.tconstruct.library.tools.item.armor.ModifiableArmorItem;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

/** The modifiers' hooks, called as Tinkers calls them. */
class ModifiersTest {
    /**
     * A chestplate built on a DummyArmorMaterial with the "test:plate" definition, so the armour
     * modifier has a ModifiableArmorItem to run on; join() gives its definition the same stats as
     * the staff.
     */
    private static final Item PLATE = new ModifiableArmorItem(new DummyArmorMaterial(null, SoundEvents.ARMOR_EQUIP_GENERIC), ArmorItem.Type.CHESTPLATE,
            new Item.Properties(), ToolDefinition.create(new ResourceLocation("test", "plate")));
    private Game game;
    private ServerPlayer player;

    @BeforeEach
    void join() {
        game = Launcher.boot();
        for (ToolDefinition definition : List.of(ToolDefinition.create(TinkersAncientItems.STAFF), ToolDefinition.create(new ResourceLocation("test", "plate")))) {
            // A durability of 100000 keeps the 500, 1000 and 200 × 20 point damage calls below
            // from ever breaking a tool, and an attack damage of 2 is the base that the melee
            // expectations multiply (e.g. 20 − 2 × 2.33).
            definition.stats().putAll(Map.of(ToolStats.DURABILITY, 100000f, ToolStats.ATTACK_DAMAGE, 2f));
        }
        // The grid spans 16 x values (−4 to 11) and 9 z values (−4 to 4) at y 63, one below the y
        // 64 used for the player at x 0.5 and for the zombies that zombie() places at x 2.5.
        for (int x = -4; x < 12; x++) {
            for (int z = -4; z < 5; z++) {
                game.serverLevel.m_46597_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_());
            }
        }
        player = game.player("Steve");
        player.m_6034_(0.5, 64, 0.5);
        player.f_20922_ = 100;
        // Cleared so that each test's Seen queries only count events from that test.
        Seen.ALL.clear();
    }

    /**
     * Each modifier string is "name" or "name level", e.g. "hardening 2" adds hardening at level 2
     * and "isomer" adds isomer at level 1; a non-numeric level throws NumberFormatException. The
     * returned ToolStack is read back from player.m_21205_() after the stack is handed over, so
     * the tests read and write the data of the stack the player holds.
     */
    private ToolStack tool(Item item, String... modifiers) {
        ItemStack stack = new ItemStack(item);
        ToolStack tool = ToolStack.from(stack);
        for (String modifier : modifiers) {
            tool.addModifier(new ModifierId("tinkersancient", modifier.split(" ")[0]), modifier.contains(" ") ? Integer.parseInt(modifier.split(" ")[1]) : 1);
        }
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return ToolStack.from(player.m_21205_());
    }

    private static ModifierEntry entry(ToolStack tool, String name) {
        // Matches on the id path only, ignoring the namespace, and throws NoSuchElementException
        // when the tool has no such modifier.
        return tool.getModifierList().stream().filter(e -> e.getId().getPath().equals(name)).findFirst().orElseThrow();
    }

    private void biome(float temperature) {
        // Both levels get the same new Biome so that server-side and client-side hooks see one
        // temperature.
        game.serverLevel.biome = game.clientLevel.biome = new Biome(temperature);
    }

    private <T> Zombie zombie(double x) {
        Zombie zombie = Zombie.TYPE.create(game.serverLevel);
        zombie.m_6034_(x, 64, 0.5);
        game.serverLevel.m_7967_(zombie);
        return zombie;
    }

    private static Map<Attribute, Double> attributes(ToolStack tool, ModifierEntry entry) {
        Map<Attribute, Double> added = new HashMap<>();
        // Collects what the ATTRIBUTES hook offers for the main-hand slot, keyed by attribute; if
        // one attribute is offered twice, the later amount replaces the earlier one.
        entry.getHook(ModifierHooks.ATTRIBUTES).addAttributes(tool, entry, EquipmentSlot.MAINHAND, (attribute, modifier) -> added.put(attribute, modifier.m_22218_()));
        return added;
    }

    private List<String> tooltip(ToolStack tool, ModifierEntry entry) {
        List<Component> lines = new ArrayList<>();
        // Tooltips are asked for as if Shift were held, with the normal (non-advanced) flag.
        entry.getHook(ModifierHooks.TOOLTIP).addTooltip(tool, entry, player, lines, TooltipKey.SHIFT, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void isomerBoostsMiningMeleeAndProjectilesInTheColdAndSavesDurabilityInTheHeat() {
        ToolStack tool = tool(TinkersAncientItems.STAFF.get(), "isomer");
        ModifierEntry isomer = entry(tool, "isomer");
        TinkerTags.Items.MELEE.add(tool.getItem());
        TinkerTags.Items.RANGED.add(tool.getItem());
        // Each row is {temperature, break speed bonus, melee damage bonus, projectile damage};
        // e.g. at 0.2 the expected values are 4 + 1.5 = 5.5 speed, 2 + 3.5 = 5.5 damage and 0.35
        // projectile damage, while at 1.5 none of the three changes.
        float[][] expected = {{0.2f, 1.5f, 3.5f, 0.35f}, {0.8f, 2f, 2f, 0.2f}, {1.5f, 0f, 0f, 0f}};
        for (float[] row : expected) {
            biome(row[0]);
            // The event starts from a base speed of 4, so getNewSpeed() minus 4 is the modifier's
            // own bonus.
            PlayerEvent.BreakSpeed mining = new PlayerEvent.BreakSpeed(player, Blocks.STONE.m_49966_(), 4f, new BlockPos(0, 63, 0));
            isomer.getHook(ModifierHooks.BREAK_SPEED).onBreakSpeed(tool, isomer, mining, Direction.UP, true, 1f);
            assertEquals(4f + row[1], mining.getNewSpeed(), 1e-4);
            ToolAttackContext hit = new ToolAttackContext(player, player, InteractionHand.MAIN_HAND, null, null, false, 1f);
            assertEquals(2f + row[2], isomer.getHook(ModifierHooks.MELEE_DAMAGE).getMeleeDamage(tool, isomer, hit, 2f, 2f), 1e-4);
            assertEquals(row[3], ConditionalStatModifierHook.getModifiedStat(tool, player, ToolStats.PROJECTILE_DAMAGE), 1e-4);
            // The attack damage stat stays at the definition's 2 in every row, so the cold bonus
            // must come only through the melee damage hook.
            assertEquals(2f, ConditionalStatModifierHook.getModifiedStat(tool, player, ToolStats.ATTACK_DAMAGE), 1e-4);
        }
        biome(0.2f);
        assertEquals(List.of("Alpha phase (cold)", "+3.50 tool_stat.tconstruct.attack_damage", "+0.35 tool_stat.tconstruct.projectile_damage"),
                tooltip(tool, isomer));
        biome(1.5f);
        assertEquals(List.of("Gamma phase (hot)", "+7.07% Unbreaking"), tooltip(tool, isomer));
        // At a temperature of 2 the heat phase is expected to absorb part of the 500 damage,
        // leaving the tool below 500.
        biome(2f);
        ToolDamageUtil.damage(tool, 500, player);
        assertTrue(tool.getDamage() < 500);
    }

    @Test
    void isomerArmourKeepsTheTemperatureItTickedIn() {
        ToolStack armour = tool(PLATE, "isomer_armor");
        ModifierEntry isomer = entry(armour, "isomer_armor");
        TinkerTags.Items.ARMOR.add(PLATE);
        // Rows are {temperature, armour added}; each row ticks first, so the attribute read
        // afterwards reflects the temperature of that tick, and 0 stands for no armour attribute
        // offered.
        for (float[] row : new float[][] {{0.2f, 1.6f}, {0.8f, 1f}, {1.5f, 0f}}) {
            biome(row[0]);
            // 38 is passed as the inventory slot index, and the held item is passed as the stack
            // in hand.
            isomer.getHook(ModifierHooks.INVENTORY_TICK).onInventoryTick(armour, isomer, game.serverLevel, player, 38, false, true, player.m_21205_());
            assertEquals(row[1], attributes(armour, isomer).getOrDefault(Attributes.f_22284_, 0.0), 1e-4);
        }
        biome(0.8f);
        assertEquals(List.of("Beta phase (temperate)", "+1.00 tool_stat.tconstruct.armor"), tooltip(armour, isomer));
        biome(2f);
        ToolDamageUtil.damage(armour, 500, player);
        assertTrue(armour.getDamage() < 500);
    }

    @Test
    void hardeningGrowsFromDamageUpToItsCapAndThenSavesDurability() {
        ToolStack tool = tool(TinkersAncientItems.STAFF.get(), "hardening 2");
        ModifierEntry hardening = entry(tool, "hardening");
        ResourceLocation key = new ResourceLocation("tinkersancient", "hardening");
        // With no stored hardening yet, the tooltip is expected to be empty.
        assertEquals(List.of(), tooltip(tool, hardening));
        // 200 hits of 20 points each is 4000 damage in total, within the 100000 durability, and
        // the stored value is expected to stop between 0.19 and 0.21 however much more damage
        // arrives.
        for (int i = 0; i < 200; i++) {
            ToolDamageUtil.damage(tool, 20, player);
        }
        float stored = tool.getPersistentData().getFloat(key);
        assertTrue(stored > 0.19f && stored <= 0.21f, String.valueOf(stored));
        tool.setDamage(0);
        // With about 0.2 stored, the 1000 points must leave under 900 damage, so more than a tenth
        // has to be saved.
        ToolDamageUtil.damage(tool, 1000, player);
        assertTrue(tool.getDamage() < 900, String.valueOf(tool.getDamage()));
        // An over-cap value of 0.5 written straight to the data is expected to be clamped back to
        // 0.2 by the stats rebuild, which the tooltip then shows as 20.00%.
        tool.getPersistentData().putFloat(key, 0.5f);
        tool.rebuildStats();
        assertEquals(0.2f, tool.getPersistentData().getFloat(key), 1e-6);
        assertEquals(List.of("+20.00% Hardened"), tooltip(tool, hardening));
    }

    @Test
    void multiChargeChargesOnFullSwingsAndHitsHarderAndStuns() {
        // exhilaration is added beside multi_charge; a fourth charge is only expected after the
        // health value is lowered and an inventory tick runs.
        ToolStack tool = tool(TinkersAncientItems.STAFF.get(), "multi_charge", "exhilaration");
        ModifierEntry charge = entry(tool, "multi_charge");
        ResourceLocation key = new ResourceLocation("tinkersancient", "multi_charge");
        ModDataNBT data = tool.getPersistentData();
        assertEquals(InteractionResult.CONSUME, charge.getHook(ModifierHooks.GENERAL_INTERACT).onToolUse(tool, charge, player, InteractionHand.MAIN_HAND, InteractionSource.RIGHT_CLICK));
        assertTrue(player.isUsingItem());
        // The field is reset to 100 before each use tick; after two ticks the charge is 3 and the
        // field is 0.
        for (int tick = 0; tick < 2; tick++) {
            player.f_20922_ = 100;
            charge.getHook(ModifierHooks.GENERAL_INTERACT).onUsingTick(tool, charge, player, 100);
        }
        assertEquals(List.of(3, 0), List.of(data.getInt(key), player.f_20922_));
        assertEquals(2f, player.m_36324_().m_150380_(), 1e-4);
        player.f_20922_ = 100;
        // A third tick at the same setup keeps the charge at 3, and the bell sound must already
        // have played.
        charge.getHook(ModifierHooks.GENERAL_INTERACT).onUsingTick(tool, charge, player, 100);
        assertEquals(3, data.getInt(key));
        assertTrue(Seen.of("sound").stream().anyMatch(s -> s.get(0).toString().equals("minecraft:block.note_block.bell")));
        player.m_21153_(5f);
        // Selected and held: after this tick, with the value lowered to 5, the next use tick lifts
        // the charge to 4.
        charge.getHook(ModifierHooks.INVENTORY_TICK).onInventoryTick(tool, charge, game.serverLevel, player, 0, true, true, player.m_21205_());
        player.f_20922_ = 100;
        charge.getHook(ModifierHooks.GENERAL_INTERACT).onUsingTick(tool, charge, player, 100);
        assertEquals(4, data.getInt(key));
        // At charge 4, f_22283_ is expected to get −0.488 and entity reach +4.0 from this
        // modifier's attribute hook.
        assertEquals(Map.of(Attributes.f_22283_, (double) -0.488f, ForgeMod.ENTITY_REACH.get(), 4.0), attributes(tool, charge));

        // Indexed by charge level minus one; the zombie loses the base damage 2 times the
        // multiplier, e.g. level 2 gives 20 − 7.6 = 12.4, level 4 gives 20 − 14 = 6, and only
        // levels 2 and 3 stun, for 40 and 80 ticks.
        float[] multipliers = {2.33f, 3.8f, 5f, 7f};
        int[] stun = {0, 40, 80, 0};
        for (int level = 1; level <= 4; level++) {
            data.putInt(key, level);
            Zombie target = zombie(2.5);
            // Restored before each swing, so every hit starts from the same values for the
            // player-side checks below.
            player.m_21153_(5f);
            player.f_20922_ = 100;
            player.m_5706_(target);
            assertEquals(20f - 2f * multipliers[level - 1], target.m_21223_(), 1e-3);
            assertEquals(stun[level - 1], target.m_21023_(TinkersAncientEffects.stunEffect.get()) ? target.m_21124_(TinkersAncientEffects.stunEffect.get()).m_19557_() : 0);
            assertTrue(player.m_21223_() > 5f && player.m_21023_(MobEffects.f_19597_));
            // The target's velocity component must exceed 0.4 × 0.5 = 0.2 after each charged hit.
            assertTrue(target.m_20184_().f_82481_ > 0.4 * 0.5);
        }
        // One heart particle per swing over the four levels.
        assertEquals(4, Seen.of("particles").stream().filter(p -> p.get(0).toString().equals("minecraft:heart")).count());
        // With the charging flag set, the hurt from a mob source is expected to drop the charge to
        // 0 and to put the tool's item on cooldown.
        data.putBoolean(new ResourceLocation("tinkersancient", "multi_charging"), true);
        player.m_6469_(new DamageSource("mob", zombie(2.5), null), 1f);
        assertEquals(0, data.getInt(key));
        assertTrue(player.m_36335_().m_41519_(tool.getItem()));
        data.putInt(key, 2);
        // An inventory tick with the tool neither selected nor in a main slot is expected to empty
        // a stored charge of 2.
        charge.getHook(ModifierHooks.INVENTORY_TICK).onInventoryTick(tool, charge, game.serverLevel, player, 0, false, false, player.m_21205_());
        assertEquals(0, data.getInt(key));
        data.putInt(key, 2);
        tool.removeModifier(charge.getId());
        // Tag type 3 is the NBT int type, so removing the modifier must delete its charge entry.
        assertFalse(data.contains(key, 3));
    }

    @Test
    void multiChargeKeepsItsChargeWhenHurtWithRockSolid() {
        ToolStack tool = tool(TinkersAncientItems.STAFF.get(), "multi_charge", "rock_solid");
        ResourceLocation key = new ResourceLocation("tinkersancient", "multi_charge");
        tool.getPersistentData().putInt(key, 2);
        // Same hurt as in the multi_charge test, but with rock_solid on the tool the charge of 2
        // must survive.
        tool.getPersistentData().putBoolean(new ResourceLocation("tinkersancient", "multi_charging"), true);
        player.m_6469_(new DamageSource("mob", zombie(2.5), null), 1f);
        assertEquals(2, tool.getPersistentData().getInt(key));
    }

    @Test
    void deathTrilogyParriesShocksChargesFloatsAndStrikesOnLanding() {
        ToolStack tool = tool(TinkersAncientItems.STAFF.get(), "death_trilogy", "relentless");
        ModifierEntry trilogy = entry(tool, "death_trilogy");
        ModDataNBT data = tool.getPersistentData();
        Zombie attacker = zombie(2.5);
        trilogy.getHook(ModifierHooks.INVENTORY_TICK).onInventoryTick(tool, trilogy, game.serverLevel, player, 0, true, true, player.m_21205_());
        player.m_36334_();
        // The allow counter is expected to reach 7 only across the two ticks around
        // player.m_36334_().
        trilogy.getHook(ModifierHooks.INVENTORY_TICK).onInventoryTick(tool, trilogy, game.serverLevel, player, 0, true, true, player.m_21205_());
        assertEquals(7, data.getInt(new ResourceLocation("tinkersancient", "allow")));
        // A 5-point mob hit is expected to be parried, putting the item on cooldown, adding one
        // focus point and giving the attacker shock amplifier 2.
        assertTrue(trilogy.getHook(ModifierHooks.DAMAGE_BLOCK).isDamageBlocked(tool, trilogy, new EquipmentContext(player), EquipmentSlot.MAINHAND,
                new DamageSource("mob", attacker, attacker), 5f));
        assertTrue(player.m_36335_().m_41519_(tool.getItem()));
        assertEquals(1, data.getInt(new ResourceLocation("tinkersancient", "focus")));
        assertEquals(2, attacker.m_21124_(TinkersAncientEffects.shockEffect.get()).m_19564_());
        // The attacker stands at x 2.5 beside the player at x 0.5, so being pushed away is checked
        // as a negative x or z component.
        assertTrue(attacker.m_20184_().f_82479_ < 0 || attacker.m_20184_().f_82481_ < 0);
        // The attacker's motion and position are reset so the later landing strike starts from a
        // known place.
        attacker.m_20334_(0, 0, 0);
        attacker.m_6034_(2.5, 64, 0.5);

        ResourceLocation release = new ResourceLocation("tinkersancient", "release");
        // Rows are {release level, stun ticks}: 1 → 20, 2 → 40, 3 → 80, each with shock amplifier
        // 8; targets get 1000 health so they survive the hits.
        for (int[] row : new int[][] {{1, 20}, {2, 40}, {3, 80}}) {
            Zombie target = zombie(2.5);
            target.m_21153_(1000f);
            data.putInt(release, row[0]);
            trilogy.getHook(ModifierHooks.MELEE_HIT).afterMeleeHit(tool, trilogy, new ToolAttackContext(player, player, InteractionHand.MAIN_HAND, target, target, false, 1f), 1f);
            assertEquals(row[1], target.m_21124_(TinkersAncientEffects.stunEffect.get()).m_19557_());
            assertEquals(8, target.m_21124_(TinkersAncientEffects.shockEffect.get()).m_19564_());
        }
        data.putInt(release, 0);
        player.f_20922_ = 100;
        assertEquals(InteractionResult.CONSUME, trilogy.getHook(ModifierHooks.GENERAL_INTERACT).onToolUse(tool, trilogy, player, InteractionHand.MAIN_HAND, InteractionSource.RIGHT_CLICK));
        // Twenty use ticks from release 0 are expected to charge release to 1.
        for (int tick = 0; tick < 20; tick++) {
            trilogy.getHook(ModifierHooks.GENERAL_INTERACT).onUsingTick(tool, trilogy, player, 100);
        }
        assertEquals(1, data.getInt(release));
        game.tick();
        // One tick later the player must be moving upward faster than 0.5.
        assertTrue(player.m_20184_().f_82480_ > 0.5);
        float before = attacker.m_21223_();
        attacker.f_19802_ = 0;
        player.m_5706_(attacker);
        // A swing while rising must deal no damage; the damage is expected to come from the
        // landing strike instead.
        assertEquals(before, attacker.m_21223_());
        // Runs until pursue is set or 60 ticks pass, resetting f_19802_ each tick; the landing is
        // expected to set pursue to 20 and to hurt the attacker.
        for (int tick = 0; tick < 60 && data.getInt(new ResourceLocation("tinkersancient", "pursue")) == 0; tick++) {
            attacker.f_19802_ = 0;
            game.tick();
        }
        assertEquals(20, data.getInt(new ResourceLocation("tinkersancient", "pursue")));
        assertTrue(attacker.m_21223_() < before);
        assertEquals(Map.of(ForgeMod.ENTITY_REACH.get(), 2.0), attributes(tool, trilogy));

        data.putInt(release, 1);
        data.putInt(new ResourceLocation("tinkersancient", "focus"), 2);
        Zombie target = zombie(2.5);
        ToolAttackContext hit = new ToolAttackContext(player, player, InteractionHand.MAIN_HAND, target, target, false, 1f);
        // With release 1 and focus 2 the expected damage is 2 × (1 + 1.9 + 0.9) / 2 = 3.8, and the
        // same hook call is expected to leave the target at 20 − 3.8 = 16.2.
        assertEquals(2f * (1 + 1.9f + 0.9f) / 2, trilogy.getHook(ModifierHooks.MELEE_DAMAGE).getMeleeDamage(tool, trilogy, hit, 2f, 2f), 1e-4);
        assertEquals(20f - 2f * (1 + 1.9f + 0.9f) / 2, target.m_21223_(), 1e-4);
        // the pursued target died beside the landed player: the attack ends
        target.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
        target.m_6469_(player.m_269291_().playerAttack(player), 100f);
        data.putBoolean(new ResourceLocation("tinkersancient", "attack"), true);
        game.tick();
        assertFalse(data.getBoolean(new ResourceLocation("tinkersancient", "attack")));
    }

    private List<String> crosshair() {
        // Cleared first so the list holds only this frame's events.
        Seen.ALL.clear();
        Minecraft.m_91087_().f_91065_.render(new GuiGraphics(), 0f);
        // Keeps every blit and the crosshair overlay events, writing a blit as its texture file
        // name relative to tinkersancient:textures/gui/ plus its fourth argument, and the
        // crosshair as "crosshair".
        return Seen.ALL.stream().filter(e -> e.kind().equals("blit") || e.what().get(0) == VanillaGuiOverlay.CROSSHAIR)
                .map(e -> e.kind().equals("blit") ? e.what().get(0).toString().replace("tinkersancient:textures/gui/", "") + " " + e.what().get(3) : "crosshair")
                .toList();
    }

    @Test
    void chargedAndTrilogyToolsReplaceTheCrosshair() {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        int[] posts = {0};
        // Counts RenderGuiOverlayEvent.Post events for the crosshair overlay.
        MinecraftForge.EVENT_BUS.addListener(net.minecraftforge.eventbus.api.EventPriority.NORMAL, false, RenderGuiOverlayEvent.Post.class,
                event -> posts[0] += event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type() ? 1 : 0);
        ToolStack tool = tool(TinkersAncientItems.STAFF.get(), "multi_charge");
        tool.getPersistentData().putInt(new ResourceLocation("tinkersancient", "multi_charge"), 2);
        // A charge of 2 draws the charge icons and a numbers.png glyph in place of the vanilla
        // crosshair, while one Post event still fires.
        assertEquals(List.of("charge_gui_icons_1.png 0", "charge_gui_icons_2.png 36", "charge_gui_icons_2.png 52", "numbers.png 8"), crosshair());
        assertEquals(1, posts[0]);
        // With the attack indicator off, only the vanilla crosshair is expected; the setting is
        // put back to CROSSHAIR for the rest of the test.
        Minecraft.m_91087_().f_91066_.m_232120_().set(net.minecraft.client.AttackIndicatorStatus.OFF);
        assertEquals(List.of("crosshair"), crosshair());
        Minecraft.m_91087_().f_91066_.m_232120_().set(net.minecraft.client.AttackIndicatorStatus.CROSSHAIR);

        ToolStack trilogy = tool(TinkersAncientItems.STAFF.get(), "death_trilogy");
        trilogy.getPersistentData().putInt(new ResourceLocation("tinkersancient", "focus"), 2);
        // Focus 2 adds the focus slots and point above the vanilla crosshair; once charging is
        // set, the trilogy icons take the crosshair's place.
        assertEquals(List.of("focus_slots.png 0", "focus_point_2.png 0", "crosshair"), crosshair());
        trilogy.getPersistentData().putInt(new ResourceLocation("tinkersancient", "charging"), 5);
        assertEquals(List.of("focus_slots.png 0", "focus_point_2.png 0", "trilogy_gui_icons.png 0", "trilogy_gui_icons.png 52"), crosshair());
        // Any item without these modifiers in the client player's hand brings back the plain
        // crosshair.
        client.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        assertEquals(List.of("crosshair"), crosshair());
    }
}
