/*
 * Tests the mod's KubeJS item and block types from end to end. One startup script queues a builder
 * for each type, the host boots once, and each test reads what boot left behind: the Forge
 * registries, the plugin's TOOL_ITEMS, CROSSBOW_ITEMS and ARMOR_ITEMS lists, and the client's item
 * properties and colours. The script must be queued before boot, and @BeforeAll runs both steps
 * once for the whole class, so every test shares one set of registered objects. The last test
 * changes shared state: it gives the example crossbow's definition a durability stat and then
 * damages a stack of it.
 */
package com.telvivo.tconstructkubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.telvivo.tconstructkubejs.kubejs.TConstructKubeJSPlugin;
import com.telvivo.tconstructkubejs.kubejs.builder.BurningLiquidBlockBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.MobEffectLiquidBlockBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableArmorItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableCrossBowItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ModifiableItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.MultilayerArmorItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.PartCastItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.RepairKitItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.builder.ToolPartItemBuilder;
import com.telvivo.tconstructkubejs.kubejs.item.KubejsPartCastItem;

import dev.latvian.mods.kubejs.registry.RegistryInfo;
import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import slimeknights.tconstruct.fluids.block.BurningLiquidBlock;
import slimeknights.tconstruct.fluids.block.MobEffectLiquidBlock;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.item.ModifiableArrowItem;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.item.ModifiableShurikenItem;
import slimeknights.tconstruct.library.tools.item.armor.ModifiableArmorItem;
import slimeknights.tconstruct.library.tools.item.armor.MultilayerArmorItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableBowItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;
import slimeknights.tconstruct.library.tools.stat.ToolStats;
import slimeknights.tconstruct.tools.item.ModifiableSwordItem;
import slimeknights.tconstruct.tools.item.RepairKitItem;

class TConstructKubeJSTest {
    /**
     * The one-argument ResourceLocation parses "namespace:path", so each id here carries its own
     * namespace, as in "example:hammer".
     */
    private static ResourceLocation id(String id) {
        return new ResourceLocation(id);
    }

    /**
     * Reads Forge's item registry, so it only finds the example items once boot has run the
     * script.
     */
    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(id(id));
    }

    private static Block block(String id) {
        return ForgeRegistries.BLOCKS.getValue(id(id));
    }

    /** A startup script, as KubeJS runs it before the registries fill. */
    @BeforeAll
    static void startupScript() {
        // The lambda is only queued here and runs later, during boot. It must therefore be added
        // before the boot call below, or none of the example ids would be registered.
        Launcher.STARTUP_SCRIPTS.add(() -> {
            // The bare tool keeps every default, so the test below expects three things: its
            // definition id is its own id, its stack size is 1, and it is not a sword.
            RegistryInfo.ITEM.create("example:hammer", "tool");
            ((ModifiableItemBuilder) RegistryInfo.ITEM.create("example:mallet", "tool")).toolDefinition(id("example:hammer")).maxStackSize(4);
            ((ModifiableItemBuilder) RegistryInfo.ITEM.create("example:sword", "tool")).canAttackBlockInCreative(false);
            RegistryInfo.ITEM.create("example:longbow", "bow");
            // This crossbow is left at its defaults and takes arrows only, so a later check
            // expects it to refuse firework rockets. The firework_crossbow on the next line is
            // expected to accept them.
            RegistryInfo.ITEM.create("example:crossbow", "crossbow");
            ((ModifiableCrossBowItemBuilder) RegistryInfo.ITEM.create("example:firework_crossbow", "crossbow")).allowFireworks(true);
            // The arrow and the shuriken take their definitions from their own ids, as the end of
            // the ranged test checks. The arrow is also the ammo used to test the crossbows.
            RegistryInfo.ITEM.create("example:arrow", "arrow");
            RegistryInfo.ITEM.create("example:shuriken", "shuriken");
            ((ModifiableArmorItemBuilder) RegistryInfo.ITEM.create("example:plate", "basic_armor")).chestplate().textureName(id("example:plate"))
                    .sound(id("tinkersancient:glaive_attack"));
            ((MultilayerArmorItemBuilder) RegistryInfo.ITEM.create("example:boots", "multilayer_armor")).boots().modelName(id("example:travel"));
            ((PartCastItemBuilder) RegistryInfo.ITEM.create("example:blade_cast", "part_cast")).part(id("example:blade"));
            ((ToolPartItemBuilder) RegistryInfo.ITEM.create("example:blade", "tool_part")).statType(id("example:head"));
            ((RepairKitItemBuilder) RegistryInfo.ITEM.create("example:kit", "repair_kit")).repairAmount(3);
            ((BurningLiquidBlockBuilder) RegistryInfo.BLOCK.create("example:fuel", "burning_liquid"))
                    .fluid(id("minecraft:water")).burnTime(20).damage(5f).lightLevel(12).mapColor(15);
            ((MobEffectLiquidBlockBuilder) RegistryInfo.BLOCK.create("example:venom", "mob_effect_liquid"))
                    .fluid(id("minecraft:water")).mobEffect(id("minecraft:poison")).duration(60).amplifier(1);
        });
        // Runs after the script is queued. Every test reads the items, blocks and plugin lists
        // that this boot leaves behind.
        Launcher.boot();
    }

    @Test
    void thePluginAddsItsItemAndBlockTypes() {
        String report = Launcher.report();
        // contains is applied to the whole report, so the type names must appear in exactly this
        // order and with these separators. The report is passed as the failure message, so a
        // failure shows what was actually listed.
        assertTrue(report.contains("kubejs item types: tool, repair_kit, tool_part, bow, crossbow, arrow, shuriken, part_cast, basic_armor, multilayer_armor"), report);
        assertTrue(report.contains("kubejs block types: burning_liquid, mob_effect_liquid"), report);
    }

    @Test
    void toolsKeepTheirDefinitionStackSizeAndKind() {
        Item hammer = item("example:hammer");
        // The hammer never set canAttackBlockInCreative, so it must stay a plain ModifiableItem.
        // The sword set it to false and is expected below to be a ModifiableSwordItem.
        assertFalse(hammer instanceof ModifiableSwordItem);
        assertEquals(id("example:hammer"), ((ModifiableItem) hammer).getToolDefinition().id());
        // The script gave the hammer no maxStackSize, so the default stack size of 1 is expected.
        assertEquals(1, hammer.getMaxStackSize());
        Item mallet = item("example:mallet");
        // toolDefinition pointed the mallet at example:hammer, so the mallet shares the hammer's
        // definition rather than one named after itself.
        assertEquals(id("example:hammer"), ((ModifiableItem) mallet).getToolDefinition().id());
        assertEquals(4, mallet.getMaxStackSize());
        // An item that stacks to 4 has no vanilla durability, and the test accepts any max damage
        // of zero or less.
        assertTrue(mallet.getMaxDamage() <= 0);
        assertInstanceOf(ModifiableSwordItem.class, item("example:sword"));
        // containsAll only checks membership, so TOOL_ITEMS may also hold other tools, such as the
        // longbow.
        assertTrue(TConstructKubeJSPlugin.TOOL_ITEMS.containsAll(List.of(hammer, mallet, item("example:sword"))));
    }

    @Test
    void rangedWeaponsTakeTheirAmmo() {
        assertInstanceOf(ModifiableBowItem.class, item("example:longbow"));
        assertTrue(TConstructKubeJSPlugin.TOOL_ITEMS.contains(item("example:longbow")));
        ModifiableCrossbowItem crossbow = (ModifiableCrossbowItem) item("example:crossbow");
        ModifiableCrossbowItem fireworks = (ModifiableCrossbowItem) item("example:firework_crossbow");
        // The mod's own arrow item, registered in the same script, passes the plain crossbow's
        // ammo test.
        assertTrue(crossbow.m_6442_().test(new ItemStack(item("example:arrow"))));
        assertFalse(crossbow.m_6442_().test(new ItemStack(Items.FIREWORK_ROCKET)));
        assertTrue(fireworks.m_6442_().test(new ItemStack(Items.FIREWORK_ROCKET)));
        // This compares the whole list, so it must hold exactly these two crossbows in the order
        // the script created them. Any other item in the list would fail the test.
        assertEquals(List.of(crossbow, fireworks), TConstructKubeJSPlugin.CROSSBOW_ITEMS);
        assertEquals(id("example:arrow"), ((ModifiableArrowItem) item("example:arrow")).getToolDefinition().id());
        assertEquals(id("example:shuriken"), ((ModifiableShurikenItem) item("example:shuriken")).getToolDefinition().id());
    }

    @Test
    void armourHasItsSlotMaterialAndSoundAndNeedsASlot() {
        ModifiableArmorItem plate = (ModifiableArmorItem) item("example:plate");
        // The slot type comes from chestplate() in the script.
        assertEquals(ArmorItem.Type.CHESTPLATE, plate.getType());
        // The textureName becomes the material's name, which DummyArmorMaterial prints as
        // namespace:path.
        assertEquals("example:plate", plate.getMaterial().getName());
        // The sound id from the script comes back as the material's equip sound and is compared by
        // its text.
        assertEquals("tinkersancient:glaive_attack", plate.getMaterial().getEquipSound().toString());
        MultilayerArmorItem boots = (MultilayerArmorItem) item("example:boots");
        assertEquals(ArmorItem.Type.BOOTS, boots.getType());
        // For multilayer armour, modelName takes the place of the texture name.
        assertEquals("example:travel", boots.getMaterial().getName());
        // Both kinds of armour share one list, kept in script order.
        assertEquals(List.of(plate, boots), TConstructKubeJSPlugin.ARMOR_ITEMS);
        // This builder is made directly, outside the script, with no slot chosen. createObject
        // must throw, and its message must name the missing armor_slot setting.
        Exception noSlot = assertThrows(RuntimeException.class, () -> new ModifiableArmorItemBuilder(id("example:hat")).createObject());
        assertTrue(noSlot.getMessage().contains("armor_slot"), noSlot.getMessage());
    }

    @Test
    void partsRepairKitsAndCastsKeepWhatTheyAreGiven() {
        // The statType given to the builder is kept as the part's materialStatId.
        assertEquals(id("example:head"), ((ToolPartItem) item("example:blade")).materialStatId);
        // The script passed the int 3, and the kit keeps it as the float 3.
        assertEquals(3f, ((RepairKitItem) item("example:kit")).getRepairAmount());
        KubejsPartCastItem cast = (KubejsPartCastItem) item("example:blade_cast");
        // The script creates the cast before example:blade. This lookup only finds the blade
        // because the cast resolves its part lazily, when asked.
        assertEquals(item("example:blade"), cast.getPart());
        List<Component> tooltip = new ArrayList<>();
        // A null level is enough here, since the tooltip only reads the part.
        cast.m_7373_(new ItemStack(cast), null, tooltip, TooltipFlag.NORMAL);
        // The expected text shows the tooltip key translated to "Casts: " followed by the part's
        // description key, which the host leaves untranslated.
        assertEquals("Casts: item.example.blade", tooltip.get(0).getString());
    }

    @Test
    void liquidBlocksKeepTheirFluidAndEffectAndNeedAFlowingFluid() {
        BurningLiquidBlock fuel = (BurningLiquidBlock) block("example:fuel");
        // fluid was given minecraft:water, so the block should hold the fluid that id names.
        assertEquals(Fluids.f_76193_, fuel.getFluid());
        assertEquals(20, fuel.burnTime);
        assertEquals(5f, fuel.damage);
        // lightLevel and mapColor end up in the block's properties, and map colour 15 is compared
        // by its id.
        assertEquals(12, fuel.properties().lightLevel);
        assertEquals(15, fuel.properties().mapColor.id());
        // MobEffectInstance equality compares the effect, duration and amplifier, among other
        // fields. The block's supplier must therefore give poison for 60 ticks at amplifier 1.
        assertEquals(new MobEffectInstance(MobEffects.POISON, 60, 1), ((MobEffectLiquidBlock) block("example:venom")).effect.get());
        // Both builders use minecraft:empty, which is not a flowing fluid. createObject still
        // succeeds, and the failure is only expected later, when getFluid is called.
        for (Block still : List.of(new BurningLiquidBlockBuilder(id("example:a")).fluid(id("minecraft:empty")).createObject(),
                new MobEffectLiquidBlockBuilder(id("example:b")).fluid(id("minecraft:empty")).createObject())) {
            assertEquals("LiquidBlock requires a flowing fluid", assertThrows(RuntimeException.class, ((LiquidBlock) still)::getFluid).getMessage());
        }
    }

    @Test
    void clientSetupRegistersItemPropertiesAndToolColours() {
        // One item of each kind (a tool, a crossbow and a piece of armour) must have item
        // properties and a colour handler after client setup.
        for (String tool : List.of("example:hammer", "example:crossbow", "example:plate")) {
            assertTrue(ItemProperties.PROPERTIES.containsKey(item(tool)), tool);
            assertTrue(Minecraft.m_91087_().getItemColors().colors.containsKey(item(tool)), tool);
        }
        var properties = ItemProperties.PROPERTIES.get(item("example:crossbow"));
        ((IModifiable) item("example:crossbow")).getToolDefinition().stats().put(ToolStats.DURABILITY, 10f);
        ItemStack crossbow = new ItemStack(item("example:crossbow"));
        // Rebuilds the stack's stats from the definition, so the durability set above is in place
        // before damage is checked.
        ToolStack.from(crossbow).rebuildStats();
        // A fresh crossbow with no ammo and no damage reads 0 for both charged and broken. The
        // level and entity arguments are null, so these property functions may only read the
        // stack.
        assertEquals(List.of(0f, 0f), List.of(properties.get(id("tconstruct:charged")).call(crossbow, null, null, 0),
                properties.get(id("tconstruct:broken")).call(crossbow, null, null, 0)));
        // Storing an arrow, written into a compound tag, under the crossbow ammo key is what
        // should make the crossbow read as charged.
        ToolStack.from(crossbow).getPersistentData().put(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO, new ItemStack(item("example:arrow")).m_41739_(new CompoundTag()));
        // Damage 10 equals the durability set above and should make the crossbow read as broken.
        // The test relies on each ToolStack.from call writing through to the same stack.
        ToolStack.from(crossbow).setDamage(10);
        assertEquals(List.of(1f, 1f), List.of(properties.get(id("tconstruct:charged")).call(crossbow, null, null, 0),
                properties.get(id("tconstruct:broken")).call(crossbow, null, null, 0)));
        assertInstanceOf(IModifiable.class, item("example:plate"));
    }
}
