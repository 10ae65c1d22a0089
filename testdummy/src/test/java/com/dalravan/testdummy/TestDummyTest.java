/*
 * Boots a fresh game for every test and drives the dummy through it. The tests place it from the
 * item and hit it, then read back sounds, particles, action-bar text and the client copy's
 * records. They also render its floating numbers until they expire, pick it up, save and load it,
 * and check the start report. Seen.ALL is emptied in boot, so each assertion on Seen sees only
 * that test's output.
 */
package com.dalravan.testdummy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dalravan.testdummy.entity.ModEntities;
import com.dalravan.testdummy.entity.TestDummyEntity;
import com.dalravan.testdummy.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import host.Game;
import host.Launcher;
import host.Seen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class TestDummyTest {
    private Game game;
    private ServerPlayer player;
    /**
     * Static, so it keeps growing across tests although each one boots a new game; each placement
     * moves 4 blocks along x, giving place a column of its own to find the dummy by.
     */
    private static int nextX;

    @BeforeEach
    void boot() {
        game = Launcher.boot();
        player = game.player("Steve");
        Seen.ALL.clear();
    }

    /** Places a dummy with the item on a fresh stone block, and returns it. */
    private TestDummyEntity place(ServerPlayer by) {
        // On the first call nextX goes from 0 to 4, so the ground sits at x 4 and the dummy is
        // looked for at x 4.5.
        BlockPos ground = new BlockPos(nextX += 4, 64, 0);
        game.serverLevel.m_46597_(ground, Blocks.STONE.m_49966_());
        by.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TEST_DUMMY_ITEM.get(), 3));
        by.useItemOn(InteractionHand.MAIN_HAND, ground);
        // The hand was just refilled to 3 items, so a stack of 2 afterwards means exactly one was
        // used; orElseThrow fails the test when no dummy is found at that x.
        return (TestDummyEntity) game.serverLevel.getEntities().stream()
                .filter(e -> e instanceof TestDummyEntity && e.m_20185_() == ground.x() + 0.5).findFirst().orElseThrow();
    }

    private List<String> actionBar() {
        return Seen.of("actionbar").stream().map(e -> ((Component) e.get(1)).getString()).toList();
    }

    @Test
    void placingSpawnsOneDummyFacingThePlayerAndUsesUpOneItemUnlessCreative() {
        player.m_146922_(30f);
        TestDummyEntity dummy = place(player);
        assertEquals(65, dummy.m_20186_());
        assertEquals(0.5, dummy.m_20189_());
        // 210 is the player's 30 plus 180: the dummy is turned round toward the player.
        assertEquals(210f, dummy.m_146908_());
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        player.setCreative(true);
        place(player);
        assertEquals(3, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        BlockPos ground = new BlockPos(nextX += 4, 64, 0);
        game.serverLevel.m_46597_(ground, Blocks.STONE.m_49966_());
        // With a second stone block set by m_7494_ twice from the ground, useItemOn still returns
        // CONSUME, yet the number of dummies does not change.
        game.serverLevel.m_46597_(ground.m_7494_().m_7494_(), Blocks.STONE.m_49966_());
        long before = game.serverLevel.getEntities().stream().filter(e -> e instanceof TestDummyEntity).count();
        assertEquals(InteractionResult.CONSUME, player.useItemOn(InteractionHand.MAIN_HAND, ground));
        assertEquals(before, game.serverLevel.getEntities().stream().filter(e -> e instanceof TestDummyEntity).count());
    }

    @Test
    void hittingRecordsTheDamageShowsItAndSendsItToTheClientCopy() {
        TestDummyEntity dummy = place(player);
        assertTrue(dummy.m_6469_(new DamageSource("player", player, player), 12.5f));
        assertEquals(List.of(List.of("minecraft:block.wood.hit", 0.8f)),
                Seen.of("sound").stream().map(s -> List.of(s.get(0).toString(), s.get(2))).toList());
        // After a 12.5 hit this value stays at 100, and the dummy is not removed.
        assertEquals(100f, dummy.m_21223_());
        assertFalse(dummy.isRemoved());
        assertEquals(12.5f, dummy.getLastDamage());
        assertEquals(60, dummy.saveWithoutId(new CompoundTag()).m_128451_("DamageDisplayTimer"));
        assertEquals(List.of(List.of("minecraft:crit", dummy.m_20185_(), dummy.m_20186_() + 1, dummy.m_20189_(), 5)),
                Seen.of("particles").stream().map(p -> List.of(p.get(0).toString(), p.get(1), p.get(2), p.get(3), p.get(4))).toList());
        assertEquals(List.of("12.5"), actionBar());
        // The same entity id finds the client copy, whose single record comes from the server-side
        // hit.
        TestDummyEntity client = (TestDummyEntity) game.clientLevel.getEntity(dummy.m_19879_());
        assertEquals(1, client.getDamageRecords().size());
        assertEquals(12.5f, client.getDamageRecords().get(0).getDamage());

        // Hits come eleven ticks apart and each must land. The action bar then shows the
        // formatting: 150 stays whole, 12345 becomes 12.3K, 2500000 becomes 2.5M and 2e9 becomes
        // ∞.
        for (float damage : new float[] {150, 12345, 2500000, 2e9f}) {
            for (int i = 0; i < 11; i++) {
                game.tick();
            }
            assertTrue(dummy.m_6469_(new DamageSource("player", player, player), damage));
        }
        assertEquals(List.of("12.5", "150", "12.3K", "2.5M", "∞"), actionBar());
    }

    @Test
    void damageNumbersAreDrawnInTheirColoursUntilTheyExpire() {
        TestDummyEntity client = (TestDummyEntity) game.clientLevel.getEntity(place(player).m_19879_());
        for (float damage : new float[] {1, 7, 15}) {
            client.addDamageRecord(damage);
        }
        var renderer = Minecraft.m_91087_().getEntityRenderDispatcher().getRenderer(client);
        renderer.m_7392_(client, 0, 0, new PoseStack(), new MultiBufferSource() {}, 240);
        List<List<Object>> texts = Seen.of("text");
        // Records added straight to the client copy are drawn with a trailing .0, as in 15.0.
        // Index 3 differs for each of the three values, one colour apiece.
        assertEquals(java.util.Set.of("1.0", "7.0", "15.0"), texts.stream().map(t -> t.get(0)).collect(java.util.stream.Collectors.toSet()));
        assertEquals(3, texts.stream().map(t -> t.get(3)).distinct().count());

        // Sixty ticks, the timer's starting value, leave no record behind, so the next render
        // draws no text.
        for (int i = 0; i < 60; i++) {
            game.tick();
        }
        Seen.ALL.clear();
        renderer.m_7392_(client, 0, 0, new PoseStack(), new MultiBufferSource() {}, 240);
        assertTrue(client.getDamageRecords().isEmpty());
        assertTrue(Seen.of("text").isEmpty());
    }

    @Test
    void sneakingCreativeOrOpPicksTheDummyUpOthersAreRefused() {
        TestDummyEntity dummy = place(player);
        // Without sneaking the use is consumed and nothing happens; sneaking without creative mode
        // or permission fails with the no_permission key.
        assertEquals(InteractionResult.CONSUME, player.interactOn(dummy, InteractionHand.MAIN_HAND));
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.FAIL, player.interactOn(dummy, InteractionHand.MAIN_HAND));
        assertEquals("message.testdummy.no_permission", ((MutableComponent) Seen.of("actionbar").get(0).get(1)).getKey());
        assertFalse(dummy.isRemoved());

        player.setPermissionLevel(2);
        assertEquals(InteractionResult.SUCCESS, player.interactOn(dummy, InteractionHand.MAIN_HAND));
        assertTrue(dummy.isRemoved());
        assertTrue(player.m_150109_().items.stream().anyMatch(s -> s.m_41720_() == ModItems.TEST_DUMMY_ITEM.get()));

        ServerPlayer creative = game.player("Alex");
        creative.setCreative(true);
        creative.setShiftKeyDown(true);
        TestDummyEntity other = place(creative);
        assertEquals(InteractionResult.SUCCESS, creative.interactOn(other, InteractionHand.MAIN_HAND));
        assertTrue(other.isRemoved());
        game.tick();
        assertEquals(null, game.clientLevel.getEntity(other.m_19879_()));
        var gone = new java.lang.ref.WeakReference<>(other);
        other = null;
        // Clearing Seen first keeps its entries from holding the dummy; up to 20 collections are
        // tried until the weak reference empties.
        Seen.ALL.clear();
        for (int i = 0; i < 20 && gone.get() != null; i++) {
            System.gc();
        }
        assertEquals(null, gone.get(), "a removed dummy is let go");
    }

    @Test
    void lastDamageAndDisplayTimerAreSavedAndLoaded() {
        TestDummyEntity dummy = place(player);
        dummy.m_6469_(new DamageSource("player", player, player), 7f);
        CompoundTag tag = dummy.saveWithoutId(new CompoundTag());
        // A fresh entity loading the tag regains both the last damage of 7 and the timer of 60.
        TestDummyEntity loaded = ModEntities.TEST_DUMMY.get().create(game.serverLevel);
        loaded.load(tag);
        assertEquals(7f, loaded.getLastDamage());
        assertEquals(60, loaded.saveWithoutId(new CompoundTag()).m_128451_("DamageDisplayTimer"));
    }

    @Test
    void theStartCommandListsTheItemEntityTabAndRenderer() {
        String report = Launcher.report();
        assertTrue(report.contains("item testdummy:test_dummy (stacks of 16)"), report);
        assertTrue(report.contains("entity testdummy:test_dummy {generic.max_health=100.0, generic.knockback_resistance=1.0"), report);
        assertTrue(report.contains("creative tab minecraft:tools_and_utilities: testdummy:test_dummy"), report);
        assertTrue(report.contains("entity renderer testdummy:test_dummy"), report);
        assertTrue(report.contains("model layer testdummy:test_dummy#main"), report);
    }
}
