// Stand-in for Tinkers': a tool as its NBT (inside the stack's tag) describes it: modifiers, persistent data, built
// stats, materials and damage. Changes write through to the stack; rebuilding runs the modifiers' raw data hooks.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.materials.definition.IMaterial;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.stat.FloatToolStat;
import slimeknights.tconstruct.library.utils.RestrictedCompoundTag;

public class ToolStack implements IToolStackView {
    private final Item item;
    private final ToolDefinition definition;
    private final CompoundTag nbt;

    private ToolStack(Item item, ToolDefinition definition, CompoundTag nbt) {
        this.item = item;
        this.definition = definition;
        this.nbt = nbt;
    }

    public static ToolStack from(ItemStack stack) {
        Item item = stack.m_41720_();
        return new ToolStack(item, item instanceof IModifiable tool ? tool.getToolDefinition() : ToolDefinition.EMPTY, stack.m_41784_());
    }

    public static ToolStack createTool(Item item, ToolDefinition definition, MaterialNBT materials) {
        ToolStack tool = new ToolStack(item, definition, new CompoundTag());
        ListTag list = new ListTag();
        materials.list().forEach(material -> list.add(new StringTag(material.getId().toString())));
        tool.nbt.m_128365_("tic_materials", list);
        tool.rebuildStats();
        return tool;
    }

    private CompoundTag child(String key) {
        if (!nbt.m_128441_(key)) {
            nbt.m_128365_(key, new CompoundTag());
        }
        return nbt.m_128469_(key);
    }

    @Override
    public Item getItem() {
        return item;
    }

    @Override
    public ToolDefinition getDefinition() {
        return definition;
    }

    @Override
    public ModDataNBT getPersistentData() {
        return new ModDataNBT(child("tic_persistent_data"));
    }

    @Override
    public List<ModifierEntry> getModifierList() {
        List<ModifierEntry> entries = new ArrayList<>();
        ListTag list = nbt.m_128437_("tic_modifiers", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            entries.add(new ModifierEntry(new ModifierId(new net.minecraft.resources.ResourceLocation(list.m_128728_(i).getString("name"))), list.m_128728_(i).m_128451_("level")));
        }
        return entries;
    }

    public ModifierNBT getModifiers() {
        return new ModifierNBT(getModifierList());
    }

    public int getModifierLevel(ModifierId id) {
        return getModifierList().stream().filter(entry -> entry.getId().equals(id)).mapToInt(ModifierEntry::getLevel).sum();
    }

    @Override
    public int getModifierLevel(Modifier modifier) {
        return getModifierLevel(modifier.getId());
    }

    /** Adds levels of a modifier and rebuilds the tool. */
    public void addModifier(ModifierId id, int level) {
        setModifier(id, getModifierLevel(id) + level);
        rebuildStats();
    }

    /** Removes a modifier, unless its removal hook refuses, and rebuilds the tool. */
    public boolean removeModifier(ModifierId id) {
        Modifier modifier = new ModifierEntry(id, 0).getModifier();
        if (modifier.getHook(ModifierHooks.REMOVE).onRemoved(this, modifier) != null) {
            return false;
        }
        modifier.getHook(ModifierHooks.RAW_DATA).removeRawData(this, modifier, new RestrictedCompoundTag(nbt));
        setModifier(id, 0);
        rebuildStats();
        return true;
    }

    private void setModifier(ModifierId id, int level) {
        ListTag list = new ListTag();
        for (ModifierEntry entry : getModifierList()) {
            if (!entry.getId().equals(id)) {
                list.add(entry(entry.getId(), entry.getLevel()));
            }
        }
        if (level > 0) {
            list.add(entry(id, level));
        }
        nbt.m_128365_("tic_modifiers", list);
    }

    private static CompoundTag entry(ModifierId id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.putString("name", id.toString());
        tag.m_128405_("level", level);
        return tag;
    }

    /** Builds the stats from the definition, then lets each modifier write its raw data. */
    public void rebuildStats() {
        CompoundTag stats = new CompoundTag();
        // Stats come only from the definition's base values, written as floats under each stat's
        // name. Unlike in Tinkers' Construct, materials and modifier stat hooks play no part, so
        // changing materials leaves the stats unchanged here.
        definition.stats().forEach((stat, value) -> stats.m_128350_(stat.name(), value));
        nbt.m_128365_("tic_stats", stats);
        for (ModifierEntry entry : getModifierList()) {
            entry.getHook(ModifierHooks.RAW_DATA).addRawData(this, entry, new RestrictedCompoundTag(nbt));
        }
    }

    @Override
    public StatsNBT getStats() {
        return new StatsNBT(child("tic_stats"));
    }

    @Override
    public float getMultiplier(FloatToolStat stat) {
        // Always 1 in this stub, so no stat is ever scaled. Tinkers' Construct instead returns the
        // multiplier stored in the tool's NBT, which modifiers can change.
        return 1f;
    }

    @Override
    public MaterialVariant getMaterial(int index) {
        ListTag list = nbt.m_128437_("tic_materials", Tag.TAG_STRING);
        String[] id = (index < list.size() ? list.m_128778_(index) : IMaterial.UNKNOWN_ID.toString()).split(":");
        return new MaterialVariant(new MaterialId(id[0], id[1]));
    }

    @Override
    public int getDamage() {
        return nbt.m_128451_("Damage");
    }

    public void setDamage(int damage) {
        nbt.m_128405_("Damage", Math.max(0, Math.min(damage, getStats().getInt(slimeknights.tconstruct.library.tools.stat.ToolStats.DURABILITY))));
    }

    @Override
    public boolean isBroken() {
        return getDamage() >= getStats().getInt(slimeknights.tconstruct.library.tools.stat.ToolStats.DURABILITY);
    }

    public ToolStack copy() {
        return new ToolStack(item, definition, nbt.copy());
    }

    public ItemStack createStack() {
        ItemStack stack = new ItemStack(item);
        stack.setTag(nbt.copy());
        return stack;
    }
}
