/*
 * Tracks one food a player has eaten: a single stored item stack, how many times it was eaten and
 * the tick of the last meal, and turns that into an NBT compound and back. PlayerFoodHistory
 * creates these records, finds them through matches and updates them with incrementCount. decode
 * rebuilds a record from what encode wrote.
 */
package com.raltatix.largestomach.history;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

public class FoodRecord {
    private final ItemStack foodStack;
    private int eatCount;
    private long lastEatenTick;
    
    public FoodRecord(ItemStack foodStack, int eatCount, long lastEatenTick) {
        this.foodStack = foodStack.m_255036_(1);
        // A count below one, such as 0 or -3 from a damaged tag, is raised to 1, so every record
        // counts at least one meal.
        this.eatCount = Math.max(1, eatCount);
        this.lastEatenTick = lastEatenTick;
    }
    
    public FoodRecord(ItemStack foodStack, long lastEatenTick) {
        this(foodStack, 1, lastEatenTick);
    }
    
    public ItemStack getFoodStack() {
        return foodStack.m_41777_();
    }
    
    public Item getItem() {
        return foodStack.m_41720_();
    }
    
    public int getEatCount() {
        return eatCount;
    }
    
    public long getLastEatenTick() {
        return lastEatenTick;
    }
    
    public void incrementCount(long currentTick) {
        this.eatCount++;
        this.lastEatenTick = currentTick;
    }
    
    public boolean matches(ItemStack other) {
        if (other.m_41619_()) {
            return false;
        }
        // Only the items are compared, so two stacks of the same item with different tag data
        // match the same record, while equals goes through ItemStack.m_150942_.
        return foodStack.m_41720_() == other.m_41720_();
    }
    
    public boolean isCooldownFinished(long currentTick, long cooldownTicks) {
        // Example: last eaten at tick 100 with a 40-tick cooldown gives true from tick 140 on; a
        // currentTick earlier than lastEatenTick gives a negative difference and so false for any
        // positive cooldown.
        return currentTick - lastEatenTick >= cooldownTicks;
    }
    
    public CompoundTag encode() {
        CompoundTag tag = new CompoundTag();
        foodStack.m_41739_(tag);
        // The stack fields and both counters share one compound, and decode reads all of them back
        // from that same compound.
        tag.m_128405_("EatCount", eatCount);
        tag.m_128356_("LastEatenTick", lastEatenTick);
        return tag;
    }

    @Nullable
    public static FoodRecord decode(CompoundTag tag) {
        if (tag == null || tag.m_128456_()) {
            return null;
        }
        
        ItemStack stack = ItemStack.m_41712_(tag);
        if (stack.m_41619_() || stack.m_150930_(Items.f_41852_)) {
            return null;
        }
        // Missing keys fall back to one meal and tick 0, so a tag that holds only stack data still
        // decodes.
        int count = tag.m_128441_("EatCount") ? tag.m_128451_("EatCount") : 1;
        long tick = tag.m_128441_("LastEatenTick") ? tag.m_128454_("LastEatenTick") : 0L;
        return new FoodRecord(stack, count, tick);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FoodRecord that)) return false;
        return ItemStack.m_150942_(foodStack, that.foodStack);
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(foodStack.m_41720_(), foodStack.m_41783_());
    }
}
