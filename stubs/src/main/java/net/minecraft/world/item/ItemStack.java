// Stand-in for Minecraft: a count of an item, with its tag; saved as id, Count and tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(net.minecraft.world.level.ItemLike item) {
        this(item, 1);
    }

    public ItemStack(net.minecraft.world.level.ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag tag) { // of
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        ItemStack stack = item == null ? f_41583_ : new ItemStack(item, tag.m_128445_("Count"));
        if (item != null && tag.m_128441_("tag")) {
            stack.tag = tag.m_128469_("tag").copy();
        }
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag tag) { // save
        tag.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        tag.m_128344_("Count", (byte) m_41613_());
        if (this.tag != null) {
            tag.m_128365_("tag", this.tag.copy());
        }
        return tag;
    }

    public Item m_41720_() { // getItem
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item item) { // is
        return m_41720_() == item;
    }

    public boolean m_41619_() { // isEmpty
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public int m_41613_() { // getCount
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) { // setCount
        this.count = count;
    }

    public void m_41774_(int amount) { // shrink
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack part = m_255036_(Math.min(amount, count));
        count -= part.count;
        return part;
    }

    public ItemStack m_255036_(int count) { // copyWithCount
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack m_41777_() { // copy
        return m_255036_(count);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public boolean m_41782_() { // hasTag
        // An empty stack with a tag reports true here; Minecraft's hasTag gives false for any
        // empty stack.
        return tag != null && !tag.m_128456_();
    }

    public CompoundTag m_41783_() { // getTag
        return tag;
    }

    public void setTag(CompoundTag tag) {
        this.tag = tag;
    }

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean m_41614_() { // isEdible
        return m_41720_().m_41472_();
    }

    public FoodProperties getFoodProperties(LivingEntity entity) {
        return m_41720_().getFoodProperties(this, entity);
    }

    public ItemStack getCraftingRemainingItem() {
        return m_41720_().getCraftingRemainingItem(this);
    }

    public Component m_41786_() { // getHoverName
        // Ignores a custom name in the tag, which Minecraft's getHoverName shows in place of the
        // item's description.
        return m_41720_().getDescription();
    }

    /** The tooltip lines: the name, the item's own lines, then what ItemTooltipEvent adds. */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        // Only the plain name, the item's lines and the event; Minecraft also colours the name by
        // rarity and adds enchantment, attribute and advanced lines.
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public void m_41666_(Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) { // inventoryTick
        m_41720_().m_6883_(this, level, entity, slot, selected);
    }

    public InteractionResult useOn(UseOnContext context) {
        return m_41619_() ? InteractionResult.PASS : item.m_6225_(context);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
