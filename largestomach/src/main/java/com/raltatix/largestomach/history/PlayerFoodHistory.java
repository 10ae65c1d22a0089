/*
 * Keeps a player's eating history in two structures: an ordered list of FoodRecord entries, oldest
 * first and trimmed to a size limit by recordFood, and a set of distinct items that trimming never
 * shrinks. recordFood updates both and moves a food eaten again to the end of the list. The
 * milestone queries count the set after filtering it through ModConfig. serializeNBT and
 * deserializeNBT save the list under "History" and the set as registry-name strings under
 * "UniqueFoods".
 */
package com.raltatix.largestomach.history;

import com.raltatix.largestomach.ModConfig;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class PlayerFoodHistory implements INBTSerializable<CompoundTag> {
    /**
     * Ordered from least to most recently eaten; recordFood appends at the end and trims from the
     * front.
     */
    private final LinkedList<FoodRecord> history = new LinkedList<>();
    /**
     * Distinct items recorded so far; removing entries from history leaves this set as it is.
     */
    private final Set<Item> uniqueFoods = new HashSet<>();

    public List<FoodRecord> getHistory() {
        return Collections.unmodifiableList(history);
    }

    public Set<Item> getUniqueFoods() {
        return Collections.unmodifiableSet(uniqueFoods);
    }
    public int getUniqueFoodCount() {
        // Counts only items that pass both ModConfig.isFoodAllowed and ModConfig.isFoodHearty,
        // each wrapped in a new stack with null as the second isFoodHearty argument, so this can
        // be smaller than the set's size.
        return (int) uniqueFoods.stream().map(ItemStack::new).filter(food -> ModConfig.isFoodAllowed(food) && ModConfig.isFoodHearty(food, null)).count();
    }
    public boolean hasEatenUnique(Item item) {
        return uniqueFoods.contains(item);
    }

    public void setHistory(List<FoodRecord> newHistory) {
        history.clear();
        if (newHistory != null) {
            history.addAll(newHistory);
        }
        // The set is rebuilt from the new list alone, so items known only from earlier entries are
        // dropped.
        uniqueFoods.clear();
        for (FoodRecord record : history) {
            uniqueFoods.add(record.getItem());
        }
    }
    
    public void setUniqueFoods(Collection<Item> items) {
        uniqueFoods.clear();
        if (items != null) {
            uniqueFoods.addAll(items);
        }
    }

    public boolean hasEaten(Item item) {
        return item != null && hasEatenUnique(item);
    }

    public boolean hasEaten(ItemStack foodStack) {
        return !foodStack.m_41619_() && hasEatenUnique(foodStack.m_41720_());
    }

    public int getMilestonesReached() {
        return ModConfig.getMilestonesReached(getUniqueFoodCount());
    }

    public int getNextMilestoneThreshold() {
        return ModConfig.getNextMilestone(getUniqueFoodCount());
    }

    public int getFoodsToNextMilestone() {
        int next = getNextMilestoneThreshold();
        // A -1 from ModConfig.getNextMilestone is returned as is; otherwise a next threshold of 10
        // with 7 counted foods gives 3.
        if (next == -1) return -1;
        return next - getUniqueFoodCount();
    }

    @Nullable
    public FoodRecord getRecord(ItemStack foodStack) {
        if (foodStack.m_41619_()) return null;
        for (FoodRecord record : history) {
            if (record.matches(foodStack)) {
                return record;
            }
        }
        return null;
    }

    public int getEatCount(ItemStack foodStack) {
        FoodRecord record = getRecord(foodStack);
        return record != null ? record.getEatCount() : 0;
    }

    /**
     * Returns true only when the item was not in the unique set before this call. Example with
     * maxHistorySize 3 and history [A, B, C]: eating B again gives [A, C, B] with B's count
     * raised; eating a new D gives [A, C, B, D], and trimming then removes A. A maxHistorySize of
     * 0 or less empties the list on each call, while the set still grows.
     */
    public boolean recordFood(ItemStack foodStack, long currentTick, int maxHistorySize) {
        if (foodStack.m_41619_()) return false;
        Item foodItem = foodStack.m_41720_();
        boolean isNewUnique = !uniqueFoods.contains(foodItem);
        uniqueFoods.add(foodItem);

        FoodRecord existingRecord = getRecord(foodStack);
        if (existingRecord != null) {
            existingRecord.incrementCount(currentTick);
            // Moving the record to the end keeps the list ordered by last meal, so trimming drops
            // the food eaten least recently.
            history.remove(existingRecord);
            history.addLast(existingRecord);
        } else {
            FoodRecord newRecord = new FoodRecord(foodStack, currentTick);
            history.addLast(newRecord);
        }
        while (history.size() > maxHistorySize) {
            history.removeFirst();
        }
        return isNewUnique;
    }

    /**
     * Only the list is emptied; the unique set, and with it milestone progress, stays.
     */
    public void clear() {
        history.clear();
    }

    public int countFoodEaten(ItemStack target) {
        FoodRecord record = getRecord(target);
        return record != null ? record.getEatCount() : 0;
    }

    /**
     * Walks the last n records from newest to oldest and adds up the whole eat counts of matching
     * ones, not the meals eaten inside that window: a matching record eaten 5 times that lies
     * among the last n entries adds 5.
     */
    public int countFoodEatenRecent(ItemStack target, int n) {
        if (target.m_41619_() || n <= 0 || history.isEmpty()) {
            return 0;
        }
        
        int totalCount = 0;
        int checkedCount = 0;
        
        for (int i = history.size() - 1; i >= 0 && checkedCount < n; i--, checkedCount++) {
            FoodRecord record = history.get(i);
            if (record.matches(target)) {
                totalCount += record.getEatCount();
            }
        }
        
        return totalCount;
    }
    public static int getEffectiveNutrition(ItemStack stack, Player player) {
        // Gives 0 when the item returns no food properties for this stack and player.
        FoodProperties fp = stack.m_41720_().getFoodProperties(stack, player);
        return fp != null ? fp.m_38744_() : 0;
    }

    public static float getEffectiveSaturationModifier(ItemStack stack, Player player) {
        FoodProperties fp = stack.m_41720_().getFoodProperties(stack, player);
        return fp != null ? fp.m_38745_() : 0.0F;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (FoodRecord record : history) {
            list.add(record.encode());
        }
        tag.m_128365_("History", list);
        ListTag uniqueList = new ListTag();
        for (Item item : uniqueFoods) {
            // Items without a registry key are left out of the saved set.
            ResourceLocation rl = ForgeRegistries.ITEMS.getKey(item);
            if (rl != null) {
                uniqueList.add(StringTag.m_129297_(rl.toString()));
            }
        }
        tag.m_128365_("UniqueFoods", uniqueList);

        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Only the list is cleared before loading; items already in the unique set stay, and the
        // saved ones are added to them.
        history.clear();

        if (nbt != null && nbt.m_128425_("History", Tag.TAG_LIST)) {
            ListTag listTag = nbt.m_128437_("History", Tag.TAG_COMPOUND);
            for (int i = 0; i < listTag.size(); i++) {
                FoodRecord record = FoodRecord.decode(listTag.m_128728_(i));
                // Entries that decode to null are skipped, so the loaded list can be shorter than
                // the saved one.
                if (record != null) {
                    history.add(record);
                }
            }
        }
        if (nbt != null && nbt.m_128425_("UniqueFoods", Tag.TAG_LIST)) {
            ListTag uniqueList = nbt.m_128437_("UniqueFoods", Tag.TAG_STRING);
            for (int i = 0; i < uniqueList.size(); i++) {
                ResourceLocation rl = ResourceLocation.m_135820_(uniqueList.m_128778_(i));
                // Names that fail to parse, are not registered or resolve to Items.f_41852_ are
                // skipped.
                if (rl != null && ForgeRegistries.ITEMS.containsKey(rl)) {
                    Item item = ForgeRegistries.ITEMS.getValue(rl);
                    if (item != null && item != Items.f_41852_) {
                        uniqueFoods.add(item);
                    }
                }
            }
        }
    }

}
