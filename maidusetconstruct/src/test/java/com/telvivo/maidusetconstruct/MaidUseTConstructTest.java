/*
 * Tests how Tinkers' tools work with maids in a booted world. Covered are a blocking tool used as
 * an off-hand shield, inventory ticks over held, worn and backpack items, and the damage blacklist
 * for mobs. So are a maid's bow shots, the crossbow draw-load-fire behavior, and SakuraTinker
 * arrows. Each test clears all entities, then places a maid at x 0.5 and a zombie target at x
 * 10.5, both at height 64. A recorder modifier, registered fresh each time under test:recorder,
 * logs the hook calls Tinkers makes into a static list that is emptied before each test. tool()
 * builds tool stacks from fixed definition stats.
 */
package com.telvivo.maidusetconstruct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskBowAttack;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskCrossBowAttack;
import com.raltatix.sakuratinker.content.entity.TinkerArrowEntity;
import com.telvivo.maidusetconstruct.brain.MaidModifiableCrossbowAttack;

import host.Game;
import host.Launcher;
import host.Seen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;
import slimeknights.tconstruct.library.modifiers.hook.interaction.GeneralInteractionModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.ranged.BowAmmoModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.ranged.ProjectileLaunchModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.capability.EntityModifierCapability;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableBowItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.stat.ToolStats;
import slimeknights.tconstruct.tools.TinkerTools;

/**
 * Every test starts from a world holding only the maid and her target.
 */
class MaidUseTConstructTest {
    /** A modifier that records the inventory ticks and launches Tinkers calls it for. */
    static class Recorder extends Modifier implements InventoryTickModifierHook, ProjectileLaunchModifierHook {
        /**
         * Static and shared by all recorder instances, so spawn clears it before each test.
         */
        static final List<String> CALLS = new ArrayList<>();

        @Override
        protected void registerHooks(ModuleHookMap.Builder builder) {
            // Registering both hooks lets one modifier record ticks and launches in the order they
            // happen.
            builder.addHook(this, ModifierHooks.INVENTORY_TICK, ModifierHooks.PROJECTILE_LAUNCH);
        }

        @Override
        public void onInventoryTick(IToolStackView tool, ModifierEntry modifier, Level world, LivingEntity holder, int slot, boolean selected, boolean correct, ItemStack stack) {
            // Logged as "tick <slot> <selected>", which the tick test compares as strings.
            CALLS.add("tick " + slot + " " + selected);
        }

        @Override
        public void onProjectileLaunch(IToolStackView tool, ModifierEntry modifier, LivingEntity shooter, ItemStack ammo, Entity projectile, AbstractArrow arrow, ModDataNBT data, boolean primary) {
            // Logged as "launch <primary>".
            CALLS.add("launch " + primary);
        }
    }

    /**
     * Tools list this id to carry the recorder.
     */
    private static final ModifierId RECORDER = new ModifierId("test", "recorder");
    /**
     * BOW and CROSSBOW are static, so the definition stats written by tool() persist for their
     * later use.
     */
    private static final Item BOW = new ModifiableBowItem(new Item.Properties(), ToolDefinition.create(new ResourceLocation("test", "bow")), false);
    private static final Item CROSSBOW = new ModifiableCrossbowItem(new Item.Properties(), ToolDefinition.create(new ResourceLocation("test", "crossbow")), ProjectileWeaponItem.f_43005_, false);
    private Game game;
    private EntityMaid maid;
    private Zombie target;

    @BeforeEach
    void spawn() {
        game = Launcher.boot();
        // Removing every entity lets arrows() count only arrows shot in the current test.
        game.serverLevel.getEntities().forEach(Entity::m_146870_);
        Recorder recorder = new Recorder();
        recorder.setId(RECORDER);
        // Putting the recorder in the modifier map lets the id test:recorder resolve when it is
        // added to a tool.
        ModifierManager.MODIFIERS.put(RECORDER, recorder);
        Recorder.CALLS.clear();
        Seen.ALL.clear();
        maid = EntityMaid.TYPE.create(game.serverLevel);
        // The target stands 10 blocks along x from the maid.
        maid.m_6034_(0.5, 64, 0.5);
        game.serverLevel.m_7967_(maid);
        target = Zombie.TYPE.create(game.serverLevel);
        target.m_6034_(10.5, 64, 0.5);
        game.serverLevel.m_7967_(target);
    }

    /**
     * Writes durability 100, attack 7 and projectile damage 4 into the item's shared definition,
     * so every stack of that item gets them.
     */
    private static ItemStack tool(Item item, String... modifiers) {
        ((slimeknights.tconstruct.library.tools.item.IModifiable) item).getToolDefinition().stats()
                .putAll(Map.of(ToolStats.DURABILITY, 100f, ToolStats.ATTACK_DAMAGE, 7f, ToolStats.PROJECTILE_DAMAGE, 4f));
        // The stack is rebuilt from the definition before any modifier is added, each at level 1.
        ItemStack stack = new ItemStack(item);
        ToolStack.from(stack).rebuildStats();
        for (String modifier : modifiers) {
            ToolStack.from(stack).addModifier(new ModifierId(new ResourceLocation(modifier)), 1);
        }
        return stack;
    }

    private List<AbstractArrow> arrows() {
        // Only live arrows are counted, so arrows already removed do not inflate the total.
        return game.serverLevel.getEntities().stream().filter(e -> e instanceof AbstractArrow && !e.isRemoved()).map(e -> (AbstractArrow) e).toList();
    }

    @Test
    void aBlockingToolInTheOffhandIsAShieldUnlessBrokenOrCoolingDown() {
        ItemStack shield = tool(TinkerTools.dagger.get(), "tconstruct:blocking");
        maid.m_21008_(InteractionHand.OFF_HAND, shield);
        assertTrue(maid.canUseShield());
        // A 1-point hit from the target raises the shield, and the 2.5 hit after it is fully
        // blocked, leaving health at 20.
        maid.m_6469_(new DamageSource("mob", target, target), 1f);
        assertTrue(maid.m_21254_());
        maid.m_6469_(new DamageSource("mob", target, target), 2.5f);
        assertEquals(20f, maid.m_21223_());
        // The blocking modifier is recorded as the tool's active modifier.
        assertEquals("tconstruct:blocking", ToolStack.from(shield).getPersistentData().getString(GeneralInteractionModifierHook.KEY_ACTIVE_MODIFIER));
        // A cooldown, a tool without the blocking modifier, or one at full damage 100 of 100
        // durability each stop it counting as a shield.
        maid.getCooldowns().m_41524_(shield.m_41720_(), 20);
        assertFalse(maid.canUseShield());
        maid.m_21008_(InteractionHand.OFF_HAND, tool(TinkerTools.dagger.get()));
        assertFalse(maid.canUseShield());
        ItemStack broken = tool(TinkerTools.dagger.get(), "tconstruct:blocking");
        ToolStack.from(broken).setDamage(100);
        maid.m_21008_(InteractionHand.OFF_HAND, broken);
        assertFalse(maid.canUseShield());
    }

    @Test
    void eachMaidTickTicksHeldWornAndBackpackItems() {
        maid.m_21008_(InteractionHand.MAIN_HAND, tool(TinkerTools.dagger.get(), "test:recorder"));
        // Worn slot 3 is reported as 3, while backpack slots 1 and 5 are reported as 7 and 11,
        // shifted by 6.
        maid.setSlot(3, tool(TinkerTools.dagger.get(), "test:recorder"));
        maid.getMaidInv().setStackInSlot(1, tool(TinkerTools.dagger.get(), "test:recorder"));
        maid.getMaidInv().setStackInSlot(5, tool(BOW, "test:recorder"));
        game.tick();
        // One tick visits the held item first as selected slot 0, then worn, then backpack items.
        assertEquals(List.of("tick 0 true", "tick 3 false", "tick 7 false", "tick 11 false"), Recorder.CALLS);
    }

    @Test
    void aBlacklistedMobAttacksWithItsToolOthersAsBefore() {
        Zombie fighter = Zombie.TYPE.create(game.serverLevel);
        fighter.m_21008_(InteractionHand.MAIN_HAND, tool(TinkerTools.dagger.get()));
        // Before blacklisting, the zombie's hit takes 3 from 20. After its type is added, the same
        // hit uses the tool's attack of 7 and leaves 10.
        assertTrue(fighter.doHurtTarget(target));
        assertEquals(17f, target.m_21223_());
        TinkerTags.EntityTypes.DAMAGE_MODIFIER_BLACKLIST.add(Zombie.TYPE);
        target.f_19802_ = 0;
        assertTrue(fighter.doHurtTarget(target));
        assertEquals(10f, target.m_21223_());
    }

    @Test
    void aMaidShootsHerTinkersBowAtTheToolsStatsWithItsModifiers() {
        TaskBowAttack task = new TaskBowAttack();
        ItemStack bow = tool(BOW, "test:recorder");
        maid.m_21008_(InteractionHand.MAIN_HAND, bow);
        // The bow counts as a weapon, but hasArrow stays false until arrows are placed in backpack
        // slot 0.
        assertTrue(task.hasBow(maid) && task.isWeapon(maid, bow));
        assertFalse(task.hasArrow(maid));
        maid.getMaidInv().setStackInSlot(0, new ItemStack(Items.f_42412_, 3));
        assertTrue(task.hasArrow(maid));
        // One shot spawns one arrow and takes one from the stack of 3.
        task.performRangedAttack(maid, target, 1f);
        AbstractArrow arrow = arrows().get(0);
        assertEquals(1, arrows().size());
        assertEquals(2, maid.getMaidInv().getStackInSlot(0).m_41613_());
        var v = arrow.m_20184_();
        // Speed must be at least 1.59, just under 1.6, allowing for rounding.
        assertTrue(Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82480_ * v.f_82480_ + v.f_82481_ * v.f_82481_) >= 1.59);
        assertTrue(arrow.isCritArrow() && arrow.f_36705_ == AbstractArrow.Pickup.ALLOWED);
        game.tick();
        // After one tick the vertical velocity is only scaled by 0.98, with no gravity taken off.
        assertEquals(v.f_82480_ * 0.98, arrow.m_20184_().f_82480_, 1e-9, "a single arrow flies without gravity");
        // The arrow's damage equals the tool's projectile damage stat of 4.
        assertEquals(4.0, arrow.m_36789_(), 1e-6);
        assertEquals(List.of(RECORDER), arrow.getCapability(EntityModifierCapability.CAPABILITY).map(c -> c.getModifiers().getModifiers().stream().map(ModifierEntry::getId).toList()).orElseThrow());
        // The launch hook fires with primary true before that tick's inventory tick of the held
        // bow.
        assertEquals(List.of("launch true", "tick 0 true"), Recorder.CALLS);
        assertEquals(1, Seen.of("sound").stream().filter(s -> s.get(0).toString().equals("minecraft:entity.arrow.shoot")).count());
        // Each shot costs the bow 1 durability. At damage 100 it is no longer a bow or a weapon to
        // the task.
        assertEquals(1, ToolStack.from(bow).getDamage());
        ToolStack.from(bow).setDamage(100);
        assertFalse(task.hasBow(maid) || task.isWeapon(maid, bow));
    }

    @Test
    void aMaidDrawsLoadsAndFiresHerTinkersCrossbow() {
        TaskCrossBowAttack task = new TaskCrossBowAttack();
        ItemStack crossbow = tool(CROSSBOW);
        maid.m_21008_(InteractionHand.MAIN_HAND, crossbow);
        assertTrue(task.hasCrossBow(maid) && task.isWeapon(maid, crossbow));
        assertFalse(task.hasArrow(maid));
        // Tagging the recorder and adding it to the crossbow makes hasArrow true with an empty
        // inventory.
        TinkerTags.Modifiers.CHARGE_EMPTY_BOW_WITH_DRAWTIME.add(RECORDER);
        ToolStack.from(crossbow).addModifier(RECORDER, 1);
        assertTrue(task.hasArrow(maid));
        // Both the ground and riding task lists hold the behavior at priority 5.
        for (var tasks : List.of(task.createBrainTasks(maid), task.createRideBrainTasks(maid))) {
            assertTrue(tasks.stream().anyMatch(p -> p.getFirst() == 5 && p.getSecond() instanceof MaidModifiableCrossbowAttack));
        }
        maid.m_21008_(InteractionHand.MAIN_HAND, crossbow);
        // Two arrows go in backpack slot 0, and the draw takes one of them.
        maid.getMaidInv().setStackInSlot(0, new ItemStack(Items.f_42412_, 2));
        maid.setTarget(target);
        MaidModifiableCrossbowAttack attack = new MaidModifiableCrossbowAttack();
        assertTrue(attack.tryStart(game.serverLevel, maid, 0));
        // Twenty ticks finish the draw and store the ammo in the crossbow's persistent data.
        for (int tick = 0; tick < 20; tick++) {
            attack.tickOrStop(game.serverLevel, maid, tick);
        }
        ModDataNBT data = ToolStack.from(crossbow).getPersistentData();
        assertFalse(data.getCompound(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO).m_128456_());
        assertTrue(task.hasArrow(maid));
        // The 21st call fires one arrow, clears the stored ammo and costs 1 durability.
        attack.tickOrStop(game.serverLevel, maid, 20);
        assertEquals(1, arrows().size());
        assertTrue(data.getCompound(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO).m_128456_());
        assertEquals(1, ToolStack.from(crossbow).getDamage());

        // Ammo written straight into the data is fired by the task's ranged attack without taking
        // more. The backpack stays at the 1 arrow left by the draw.
        data.put(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO, new ItemStack(Items.f_42412_).m_41739_(new net.minecraft.nbt.CompoundTag()));
        task.performRangedAttack(maid, target, 1f);
        assertEquals(2, arrows().size());
        assertEquals(1, maid.getMaidInv().getStackInSlot(0).m_41613_());
    }

    @Test
    void sakuraTinkerArrowsAreFoundInTheMaidsInventoryAndDamagedAndHitWithThePlainSound() {
        Item arrowItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("sakuratinker", "tinker_arrow"));
        // The arrow_ammo modifier makes the bow find the SakuraTinker arrow stack in backpack slot
        // 2, the very same stack object.
        ItemStack bow = tool(BOW, "sakuratinker:arrow_ammo");
        ItemStack arrows = tool(arrowItem);
        arrows.m_41764_(3);
        maid.m_21008_(InteractionHand.MAIN_HAND, bow);
        maid.getMaidInv().setStackInSlot(2, arrows);
        assertTrue(BowAmmoModifierHook.getAmmo(ToolStack.from(bow), bow, maid, ProjectileWeaponItem.f_43005_) == arrows);
        // Consuming from a stack of 3, or from a single arrow, costs that arrow stack 1 damage in
        // both cases.
        BowAmmoModifierHook.consumeAmmo(ToolStack.from(bow), bow, maid, null, ProjectileWeaponItem.f_43005_);
        assertEquals(1, ToolStack.from(arrows).getDamage());
        ItemStack single = tool(arrowItem);
        maid.getMaidInv().setStackInSlot(2, single);
        BowAmmoModifierHook.consumeAmmo(ToolStack.from(bow), bow, maid, null, ProjectileWeaponItem.f_43005_);
        assertEquals(1, ToolStack.from(single).getDamage());

        TinkerArrowEntity arrow = new TinkerArrowEntity(game.serverLevel, maid);
        arrow.hit(target);
        // The silent arrow's hit makes no sound, so only one hit sound is recorded.
        TinkerArrowEntity silent = new TinkerArrowEntity(game.serverLevel, maid);
        silent.setSilent(true);
        silent.hit(target);
        List<List<Object>> sounds = Seen.of("sound");
        assertEquals(1, sounds.size());
        assertEquals("minecraft:entity.arrow.hit", sounds.get(0).get(0).toString());
        float pitch = (float) sounds.get(0).get(5);
        // The hit pitch must lie between 1.2 / 1.0 and 1.2 / 0.8, that is 1.2 to 1.5, with a small
        // tolerance.
        assertTrue(pitch >= 1.2f / 1.0f - 1e-4 && pitch <= 1.2f / 0.8f + 1e-4, String.valueOf(pitch));
    }
}
