/*
 * Tests the mod beyond single hooks: the startup report, spark levelling from kills under a
 * changeable common config, shock and stun during combat, the dragon's cast drop, joining and
 * splitting cast fragments on a seared table, and the heavy core block. Each test boots a fresh
 * Game with the player named Steve and clears Seen. After each test, defaultConfig() clears the
 * common config, so a value written by one test never reaches the next. spawn() and holdToolWith()
 * set up the entities and the held staff that the assertions read back.
 */
package com.evlavan.tinkersancient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evlavan.tinkersancient.blocks.HeavyCoreBlock;
import com.evlavan.tinkersancient.contents.TinkersAncientEffects;
import com.evlavan.tinkersancient.contents.TinkersAncientItems;
import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;

import host.Game;
import host.Launcher;
import host.Seen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import slimeknights.mantle.block.entity.InventoryBlockEntity;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.smeltery.TinkerSmeltery;

class TinkersAncientTest {
    /**
     * Persistent data keys where a spark tool keeps its level and its experience toward the next
     * level.
     */
    private static final ResourceLocation LEVEL = new ResourceLocation("tinkersancient", "spark_level");
    private static final ResourceLocation EXPERIENCE = new ResourceLocation("tinkersancient", "spark_experience");
    private Game game;
    private ServerPlayer player;

    @BeforeEach
    void join() {
        game = Launcher.boot();
        player = game.player("Steve");
        Seen.ALL.clear();
    }

    @AfterEach
    void defaultConfig() throws IOException {
        // Passing null clears the config file, so that the maxSparksAcquired value set in one test
        // does not carry into the next test.
        Launcher.setConfig("tinkersancient-common.toml", null);
    }

    private <T extends LivingEntity> T spawn(EntityType<T> type) {
        // The entity is created and added with no position set.
        T entity = type.create(game.serverLevel);
        game.serverLevel.m_7967_(entity);
        return entity;
    }

    private ModDataNBT holdToolWith(String modifier) {
        ItemStack stack = new ItemStack(TinkersAncientItems.STAFF.get());
        // Adds the modifier at level 1 through one ToolStack view; the data is then read through a
        // second view of the same stack, so the tests see what kills write to the held item.
        ToolStack.from(stack).addModifier(new slimeknights.tconstruct.library.modifiers.ModifierId("tinkersancient", modifier), 1);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return ToolStack.from(stack).getPersistentData();
    }

    private void killZombies(int count) {
        for (int i = 0; i < count; i++) {
            // Each zombie gets 20 damage from a player-attack source, which the spark tests rely
            // on to count as a player kill.
            spawn(Zombie.TYPE).m_6469_(player.m_269291_().playerAttack(player), 20f);
        }
    }

    @Test
    void theStartCommandListsModifiersParticlesSoundsEffectsItemsConfigAndProviders() {
        String report = Launcher.report();
        for (String line : List.of("modifier tinkersancient:isomer", "modifier tinkersancient:hardening", "modifier tinkersancient:multi_charge",
                "modifier tinkersancient:death_trilogy", "modifier tinkersancient:isomer_armor", "modifier tinkersancient:rock_solid",
                "particle type tinkersancient:shock", "particle type tinkersancient:see_through", "sound tinkersancient:glaive_attack",
                "effect tinkersancient:stun", "item tinkersancient:glaive", "block tinkersancient:heavy_core",
                "config tinkersancient-common.toml (COMMON)", "particle provider tinkersancient:shock")) {
            // The line itself is the assertion message, so a failure names the missing
            // registration.
            assertTrue(report.contains(line), line);
        }
    }

    @Test
    void killingMobsWithASparkToolLevelsItUpToTheConfiguredMaximum() throws IOException {
        ModDataNBT data = holdToolWith("multi_charge");
        assertEquals(0, data.getInt(LEVEL));
        // Three kills give 60 experience, i.e. 20 per kill; the fourth kill brings 80, which is
        // expected to become level 1 with 5 left over.
        killZombies(3);
        assertEquals(List.of(0, 60), List.of(data.getInt(LEVEL), data.getInt(EXPERIENCE)));
        killZombies(1);
        assertEquals(List.of(1, 5), List.of(data.getInt(LEVEL), data.getInt(EXPERIENCE)));
        // Level 1 is expected to grant one slot of the "sparks" slot type, with the chime sound
        // played.
        assertEquals(1, data.getSlots(slimeknights.tconstruct.library.tools.SlotType.getOrCreate("sparks")));
        assertTrue(Seen.of("sound").stream().anyMatch(s -> s.get(0).toString().equals("minecraft:block.note_block.chime")));
        List<Component> tooltip = player.m_21205_().getTooltipLines(player, TooltipFlag.NORMAL);
        assertEquals(List.of("Spark level: 1 / 8", "Spark experience: 5 / 112"), tooltip.subList(2, 4).stream().map(Component::getString).toList());

        // Lowers the maximum to 5; from level 4 with 370 experience one more kill (+20) must reach
        // level 5 with experience 0, and ten more kills must change nothing.
        Launcher.setConfig("tinkersancient-common.toml", "[gameplay]\nmaxSparksAcquired = 5\n");
        data.putInt(LEVEL, 4);
        data.putInt(EXPERIENCE, 370);
        killZombies(1);
        assertEquals(List.of(5, 0), List.of(data.getInt(LEVEL), data.getInt(EXPERIENCE)));
        killZombies(10);
        assertEquals(List.of(5, 0), List.of(data.getInt(LEVEL), data.getInt(EXPERIENCE)));
    }

    @Test
    void strongShockAddsDamageShockSparksOnTheClientAndStunStopsAttacks() {
        Zombie weak = spawn(Zombie.TYPE), strong = spawn(Zombie.TYPE);
        weak.m_7292_(new MobEffectInstance(TinkersAncientEffects.shockEffect.get(), 100, 6));
        strong.m_7292_(new MobEffectInstance(TinkersAncientEffects.shockEffect.get(), 100, 7));
        weak.m_6469_(player.m_269291_().playerAttack(player), 10f);
        strong.m_6469_(player.m_269291_().playerAttack(player), 10f);
        // Both take 10 damage from a 20-health start; amplifier 6 adds nothing (20 − 10 = 10),
        // while amplifier 7 adds 4 (20 − 14 = 6).
        assertEquals(List.of(10f, 6f), List.of(weak.m_21223_(), strong.m_21223_()));

        // The client-side copy of the weak zombie, found by the server entity's id, is given shock
        // directly so the client ticks can spawn particles.
        LivingEntity client = (LivingEntity) game.clientLevel.getEntity(weak.m_19879_());
        client.m_7292_(new MobEffectInstance(TinkersAncientEffects.shockEffect.get(), 100, 0));
        for (int i = 0; i < 6; i++) {
            game.tick();
        }
        // Six ticks are expected to spawn two shock particles.
        assertEquals(2, Seen.of("particle").stream().filter(p -> p.get(0).toString().equals("tinkersancient:shock")).count());

        player.m_7292_(new MobEffectInstance(TinkersAncientEffects.stunEffect.get(), 40));
        // While stunned for 40 ticks, the player's attack must deal no damage and f_22279_ must
        // read 0.
        player.m_5706_(weak);
        assertEquals(10f, weak.m_21223_());
        assertEquals(0.0, player.getAttributeValue(Attributes.f_22279_));
    }

    @Test
    void bigExplosionsAPlayerCausedSometimesMakeTheDragonDropALongHandleCast() {
        EnderDragon dragon = spawn(EntityType.f_20565_);
        // The level's random source and a separate RandomSource both use seed 42, so expected
        // replays the rolls: each of the 20 hits of 11 explosion damage predicts a cast when its
        // draw is 0.2 or less.
        game.serverLevel.f_46441_.setSeed(42);
        RandomSource expected = new RandomSource(42);
        int drops = 0;
        for (int i = 0; i < 20; i++) {
            // Reset before every hit.
            dragon.f_19802_ = 0;
            dragon.m_6469_(dragon.m_269291_().explosion(null, player), 11f);
            drops += expected.m_188501_() <= 0.2f ? 1 : 0;
        }
        dragon.f_19802_ = 0;
        // A 10-point explosion and a 30-point player attack follow, and neither may add a cast
        // beyond the predicted drops.
        dragon.m_6469_(dragon.m_269291_().explosion(null, player), 10f);
        dragon.f_19802_ = 0;
        dragon.m_6469_(dragon.m_269291_().playerAttack(player), 30f);
        long casts = game.serverLevel.getEntities().stream().filter(e -> e instanceof ItemEntity item
                && item.getItem().m_150930_(TinkersAncientItems.long_handle_cast.get())).count();
        // Seed 42 must give at least one drop, so the equality below cannot pass with zero on both
        // sides.
        assertTrue(drops > 0);
        assertEquals(drops, casts);
    }

    @Test
    void castFragmentsJoinOnTheSearedTableAndSplitAgain() {
        BlockPos pos = new BlockPos(10, 64, 10);
        game.serverLevel.m_46597_(pos, TinkerSmeltery.searedTable.get().m_49966_());
        InventoryBlockEntity table = (InventoryBlockEntity) game.serverLevel.m_7702_(pos);
        // Slot 0 of the seared table holds fragment 2; using fragment 1 on the table is expected
        // to leave the incomplete cast there and an empty hand.
        table.m_6836_(0, new ItemStack(TinkersAncientItems.melting_pan_handle_cast_fragment_2.get()));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TinkersAncientItems.melting_pan_handle_cast_fragment_1.get()));
        player.useItemOn(InteractionHand.MAIN_HAND, pos);
        assertTrue(table.m_8020_(0).m_150930_(TinkersAncientItems.melting_pan_handle_cast_incomplete.get()));
        assertTrue(player.m_21205_().m_41619_());
        // Using the table again with an empty hand is expected to split the cast, leaving fragment
        // 1 on the table and putting fragment 2 in the hand.
        player.useItemOn(InteractionHand.MAIN_HAND, pos);
        assertTrue(table.m_8020_(0).m_150930_(TinkersAncientItems.melting_pan_handle_cast_fragment_1.get()));
        assertTrue(player.m_21205_().m_150930_(TinkersAncientItems.melting_pan_handle_cast_fragment_2.get()));
    }

    @Test
    void theHeavyCoreIsWaterloggedInWaterAndHasItsSmallShape() {
        // wet is the space above ground and is filled with water, while dry sits on its own stone
        // block four blocks away, so the two placements differ only in the water.
        BlockPos ground = new BlockPos(20, 63, 20), wet = ground.m_7494_(), dry = new BlockPos(24, 64, 20);
        game.serverLevel.m_46597_(ground, Blocks.STONE.m_49966_());
        game.serverLevel.m_46597_(dry.m_7495_(), Blocks.STONE.m_49966_());
        game.serverLevel.m_46597_(wet, Blocks.WATER.m_49966_());
        // Two cores, one for each placement.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TinkersAncientItems.heavy_core_item.get(), 2));
        player.useItemOn(InteractionHand.MAIN_HAND, ground);
        player.useItemOn(InteractionHand.MAIN_HAND, dry.m_7495_());
        assertTrue(game.serverLevel.m_8055_(wet).m_61143_(HeavyCoreBlock.WATERLOGGED));
        assertEquals(Fluids.f_76193_, game.serverLevel.m_6425_(wet).m_76152_());
        assertFalse(game.serverLevel.m_8055_(dry).m_61143_(HeavyCoreBlock.WATERLOGGED));
        assertTrue(game.serverLevel.m_6425_(dry).isEmpty());
        // The expected shape is half a block across, from 0.25 to 0.75 in x and z, and half a
        // block tall, from 0 to 0.5.
        assertEquals(new VoxelShape(0.25, 0, 0.25, 0.75, 0.5, 0.75), TinkersAncientItems.heavy_core.get()
                .m_5940_(game.serverLevel.m_8055_(wet), game.serverLevel, wet, CollisionContext.empty()));
    }
}
