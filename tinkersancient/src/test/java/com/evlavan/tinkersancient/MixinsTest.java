/*
 * Boots a fresh game per test and checks behaviour tied to the applied tinkersancient.mixins.json.
 * One test predicts a falling block landing on f_50729_ draw by draw from a copy of the level's
 * random. Others cover shields hit by multi-charge tools, repair of the mace by its head material,
 * and part swapping for the ancient tools, which the common config gates. The tool helper gives
 * every built tool 500 durability, two iron materials and the hardening modifier.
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

import com.evlavan.tinkersancient.contents.TinkersAncientItems;

import host.Game;
import host.Launcher;
import host.MixinAgent;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.recipe.tinkerstation.ITinkerStationContainer;
import slimeknights.tconstruct.library.tools.IndestructibleItemEntity;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.definition.module.material.MaterialRepairModule;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.stat.ToolStats;
import slimeknights.tconstruct.tables.recipe.TinkerStationPartSwapping;
import slimeknights.tconstruct.tables.recipe.TinkerStationRepairRecipe;
import slimeknights.tconstruct.tools.TinkerToolParts;
import slimeknights.tconstruct.tools.TinkerTools;

/** The five mixins, as the Mixin host applied them to the stand-in classes. */
class MixinsTest {
    private static final MaterialId IRON = new MaterialId("tconstruct", "iron"), COPPER = new MaterialId("tconstruct", "copper");
    /**
     * A tool item built here rather than registered, with definition id tinkers_thinking:mace; the
     * tests give it a repair module and list it among the ancient tools.
     */
    private static final Item MACE = new ModifiableItem(new Item.Properties(), ToolDefinition.create(new ResourceLocation("tinkers_thinking", "mace")), 1);
    private Game game;
    private ServerPlayer player;

    @BeforeEach
    void join() {
        game = Launcher.boot();
        player = game.player("Steve");
    }

    @AfterEach
    void defaultConfig() throws IOException {
        // Restores the default common config after every test, so the setting the swapping test
        // writes does not reach later tests.
        Launcher.setConfig("tinkersancient-common.toml", null);
    }

    @Test
    void theHostAppliedThePartsMixinConfig() {
        // Exactly this one mixin config, and no other, must have been applied.
        assertEquals(List.of("tinkersancient.mixins.json"), MixinAgent.APPLIED);
    }

    @Test
    void aFallingAnvilBreaksALodestoneAndWearsOrLeavesAHeavyCore() {
        int breaks = 0, cores = 0;
        for (int seed = 0; seed < 12; seed++) {
            for (Block anvil : List.of(Blocks.f_50322_, Blocks.f_50323_)) {
                // Each seed and block gets its own column, 3 apart along x and at z 0 or 3, so
                // earlier drops do not disturb later ones.
                BlockPos pos = new BlockPos(seed * 3, 64, anvil == Blocks.f_50322_ ? 0 : 3);
                game.serverLevel.m_46597_(pos.m_7495_(), Blocks.f_50729_.m_49966_());
                // Seeding both the level's random and a separate RandomSource with one seed lets
                // the test predict each draw. The first float breaks the block at 0.8 or below. A
                // second float is drawn only when it broke and the falling block is f_50323_, and
                // it drops a core at 0.4 or below.
                game.serverLevel.f_46441_.setSeed(seed);
                RandomSource expected = new RandomSource(seed);
                boolean broke = expected.m_188501_() <= 0.8f, core = broke && anvil == Blocks.f_50323_ && expected.m_188501_() <= 0.4f;
                // The falling block starts ten m_7494_ steps from pos and is landed straight at
                // pos.
                new FallingBlockEntity(game.serverLevel, pos.m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_(),
                        anvil.m_49966_()).land(pos);
                assertEquals(broke, game.serverLevel.m_8055_(pos.m_7495_()).m_60795_());
                Block landed = game.serverLevel.m_8055_(pos).m_60734_();
                // After a break, f_50322_ lands as f_50323_ and f_50323_ leaves f_50016_;
                // otherwise the block lands unchanged. For example, a first draw of 0.5 breaks,
                // and for f_50323_ a second draw of 0.3 also drops a core.
                assertEquals(!broke ? anvil : anvil == Blocks.f_50322_ ? Blocks.f_50323_ : Blocks.f_50016_, landed);
                // A core counts only as an IndestructibleItemEntity holding heavy_core_item at the
                // column's x plus 0.5.
                assertEquals(core, game.serverLevel.getEntities().stream().anyMatch(e -> e instanceof IndestructibleItemEntity item
                        && item.m_20185_() == pos.x() + 0.5 && item.getItem().m_150930_(TinkersAncientItems.heavy_core_item.get())));
                breaks += broke ? 1 : 0;
                cores += core ? 1 : 0;
            }
        }
        // Twenty-four drops must include at least one break and one core, so both branches were
        // actually taken.
        assertTrue(breaks > 0 && cores > 0);

        BlockPos low = new BlockPos(100, 64, 0);
        game.serverLevel.m_46597_(low.m_7495_(), Blocks.f_50729_.m_49966_());
        game.serverLevel.f_46441_.setSeed(5);
        // From only two steps up, the break threshold falls to 0.2.
        boolean broke = new RandomSource(5).m_188501_() <= 0.2f;
        new FallingBlockEntity(game.serverLevel, low.m_7494_().m_7494_(), Blocks.f_50322_.m_49966_()).land(low);
        assertEquals(broke, game.serverLevel.m_8055_(low.m_7495_()).m_60795_());

        BlockPos quiet = new BlockPos(104, 64, 0), stone = new BlockPos(108, 64, 0);
        game.serverLevel.m_46597_(quiet.m_7495_(), Blocks.f_50729_.m_49966_());
        game.serverLevel.m_46597_(stone.m_7495_(), Blocks.STONE.m_49966_());
        FallingBlockEntity silent = new FallingBlockEntity(game.serverLevel, quiet.m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_(), Blocks.f_50322_.m_49966_());
        // A silent landing, and a landing on STONE from the full height, must both leave the block
        // below unchanged.
        silent.setSilent(true);
        silent.land(quiet);
        new FallingBlockEntity(game.serverLevel, stone.m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_().m_7494_(), Blocks.f_50322_.m_49966_()).land(stone);
        assertEquals(List.of(Blocks.f_50729_, Blocks.f_50322_, Blocks.STONE, Blocks.f_50322_), List.of(game.serverLevel.m_8055_(quiet.m_7495_()).m_60734_(),
                game.serverLevel.m_8055_(quiet).m_60734_(), game.serverLevel.m_8055_(stone.m_7495_()).m_60734_(), game.serverLevel.m_8055_(stone).m_60734_()));
    }

    private boolean shieldHoldsAgainst(int charge, boolean smashingForce) {
        ServerPlayer attacker = game.player("Alex");
        ItemStack tool = new ItemStack(TinkersAncientItems.STAFF.get());
        ToolStack.from(tool).addModifier(new ModifierId("tinkersancient", "multi_charge"), 1);
        if (smashingForce) {
            ToolStack.from(tool).addModifier(new ModifierId("tinkersancient", "smashing_force"), 1);
        }
        ToolStack.from(tool).getPersistentData().putInt(new ResourceLocation("tinkersancient", "multi_charge"), charge);
        attacker.m_21008_(InteractionHand.MAIN_HAND, tool);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
        player.useItem(InteractionHand.OFF_HAND);
        assertTrue(player.m_21254_());
        // The 5-point attack must be blocked in every case; only the shield's state afterwards
        // differs.
        assertFalse(player.m_6469_(player.m_269291_().playerAttack(attacker), 5f));
        // True only when m_21254_ still holds and m_41519_ reports nothing for the shield item.
        return player.m_21254_() && !player.m_36335_().m_41519_(Items.SHIELD);
    }

    @Test
    void aChargedOrSmashingMultiChargeToolDisablesTheShieldItHits() {
        // A charge of 1 leaves the shield up, a charge of 2 disables it, and smashing_force
        // disables it even at charge 0.
        assertTrue(shieldHoldsAgainst(1, false));
        assertFalse(shieldHoldsAgainst(2, false));
        // Steve is fetched again before the last case, since the previous case left his shield
        // disabled.
        player = game.player("Steve");
        assertFalse(shieldHoldsAgainst(0, true));
    }

    /**
     * Builds a minimal station container over the given tool, with the inputs in argument order.
     */
    private static ITinkerStationContainer station(ItemStack tool, ItemStack... inputs) {
        return new ITinkerStationContainer() {
            public ItemStack getTinkerableStack() {
                return tool;
            }

            public int getInputCount() {
                return inputs.length;
            }

            public ItemStack getInput(int index) {
                return inputs[index];
            }
        };
    }

    private static ItemStack part(MaterialId material) {
        ItemStack part = new ItemStack(TinkerToolParts.toughHandle.get());
        // A null material leaves the part with no Material tag.
        if (material != null) {
            part.m_41784_().putString("Material", material.toString());
        }
        return part;
    }

    private static ItemStack tool(Item item, int damage) {
        ToolDefinition definition = ((IModifiable) item).getToolDefinition();
        // Sets the definition's durability stat to 500 before the stack is built from it.
        definition.stats().put(ToolStats.DURABILITY, 500f);
        ToolStack tool = ToolStack.createTool(item, definition, new MaterialNBT(List.of(new MaterialVariant(IRON), new MaterialVariant(IRON))));
        tool.addModifier(new ModifierId("tinkersancient", "hardening"), 1);
        tool.setDamage(damage);
        return tool.createStack();
    }

    @Test
    void theMaceRepairsWithAnyMaterialByItsDaggerAmountMatchingOnlyItsHeadMaterial() {
        // The mace's own module names COPPER with 5 and the dagger's names IRON with 40. The mace
        // is still repaired by IRON, its head material, by the dagger's amount of 40.
        MaterialRepairModule.MODULES.put(((IModifiable) MACE).getToolDefinition(), new MaterialRepairModule(COPPER, 5));
        MaterialRepairModule.MODULES.put(((IModifiable) TinkerTools.dagger.get()).getToolDefinition(), new MaterialRepairModule(IRON, 40));
        IToolStackView mace = ToolStack.from(tool(MACE, 100));
        assertTrue(MaterialRepairModule.MODULES.get(mace.getDefinition()).isRepairMaterial(mace, IRON));
        // The anonymous subclass exists only to reach getRepairAmount from here.
        assertEquals(40f, new TinkerStationRepairRecipe() {
            float amount() {
                return getRepairAmount(mace, IRON);
            }
        }.amount());
        TinkerStationRepairRecipe repair = new TinkerStationRepairRecipe();
        // One IRON part matches; a COPPER part, a part with no material, or IRON and COPPER
        // together do not.
        assertTrue(repair.matches(station(tool(MACE, 100), part(IRON)), game.serverLevel));
        assertFalse(repair.matches(station(tool(MACE, 100), part(COPPER)), game.serverLevel));
        assertFalse(repair.matches(station(tool(MACE, 100), part(null)), game.serverLevel));
        assertFalse(repair.matches(station(tool(MACE, 100), part(IRON), part(COPPER)), game.serverLevel));
    }

    @Test
    void ancientToolsSwapPartsOnlyWhenTheConfigAllowsAndAToughHandleRepairsTheMace() throws IOException {
        TinkerStationPartSwapping swapping = new TinkerStationPartSwapping();
        // Seven tools count as ancient here: four from TinkerTools, the staff, the glaive and
        // MACE.
        List<Item> ancient = List.of(TinkerTools.battlesign.get(), TinkerTools.warPick.get(), TinkerTools.swasher.get(), TinkerTools.meltingPan.get(),
                TinkersAncientItems.STAFF.get(), TinkersAncientItems.GLAIVE.get(), MACE);
        for (Item item : ancient) {
            assertFalse(swapping.matches(station(tool(item, 0), part(COPPER)), game.serverLevel), item.toString());
        }
        // The dagger, not in the list, swaps under the default config.
        assertTrue(swapping.matches(station(tool(TinkerTools.dagger.get(), 0), part(COPPER)), game.serverLevel));
        // Turning enableAncientToolPartSwapping on in the gameplay section lets every listed tool
        // swap.
        Launcher.setConfig("tinkersancient-common.toml", "[gameplay]\nenableAncientToolPartSwapping = true\n");
        for (Item item : ancient) {
            assertTrue(swapping.matches(station(tool(item, 0), part(COPPER)), game.serverLevel), item.toString());
        }
        // A swap on the mace clears its 300 damage to 0, while the same swap on the dagger keeps
        // 300.
        ToolStack repaired = swapping.getValidatedResult(station(tool(MACE, 300), part(COPPER)), null).getResult().getTool();
        assertEquals(0, repaired.getDamage());
        assertEquals(300, swapping.getValidatedResult(station(tool(TinkerTools.dagger.get(), 300), part(COPPER)), null).getResult().getTool().getDamage());
    }
}
