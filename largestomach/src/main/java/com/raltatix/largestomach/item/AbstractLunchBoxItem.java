/*
 * Makes a one-item food store that the player either eats from directly or opens as a chest-like
 * menu, switched by a boolean under STATE_TAG in the stack's tag. The contents live in the same
 * tag under INVENTORY_TAG. getInventory builds a fresh FoodContainer from that tag on each call,
 * so changes must go back through saveInventory or they are lost. Eating runs from m_7203_ to
 * m_5922_, which uses findSmartFoodSlot to pick the food.
 */
package com.raltatix.largestomach.item;

import com.mojang.datafixers.util.Pair;
import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.api.ILunchBox;
import com.raltatix.largestomach.capability.FoodHistoryCapability;
import com.raltatix.largestomach.handler.AttributeBonusHandler;
import com.raltatix.largestomach.init.ModMenuTypes;
import com.raltatix.largestomach.util.FoodCalculator;
import com.raltatix.largestomach.util.FoodDecayTracker;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractLunchBoxItem extends Item implements ILunchBox {

    public static final String INVENTORY_TAG = "Inventory";
    public static final String STATE_TAG = "IsOpen";

    /**
     * A stack with no tag yet counts as closed, because the flag is only read when a tag exists.
     */
    public static boolean isOpen(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_(STATE_TAG);
    }

    public static void setOpen(ItemStack stack, boolean open) {
        stack.m_41784_().m_128379_(STATE_TAG, open);
    }

    /**
     * An open box serves nothing and so can't be eaten from. Otherwise the result is the stack
     * findSmartFoodSlot picks from a freshly loaded container, or ItemStack.f_41583_ when the
     * result is -1.
     */
    @Override
    public ItemStack getServingFood(ItemStack lunchBox, @Nullable Player player) {
        if (lunchBox.m_41619_() || isOpen(lunchBox)) return ItemStack.f_41583_;
        FoodContainer container = getInventory(lunchBox);
        int slot = findSmartFoodSlot(container, player);
        return slot != -1 ? container.m_8020_(slot) : ItemStack.f_41583_;
    }

    /**
     * While closed and held by a Player, the box reports the properties of the food it would
     * serve. An open box, a non-player entity, or a box with nothing to serve falls back to the
     * item's own properties.
     */
    @Override
    public @Nullable FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        if (entity instanceof Player player && !isOpen(stack)) {
            ItemStack food = getServingFood(stack, player);
            return !food.m_41619_() ? food.m_41720_().getFoodProperties(food, entity) : super.getFoodProperties(stack, entity);
        }
        return super.getFoodProperties(stack, entity);
    }

    /**
     * Each call returns a new container sized by getSlotCount. It stays empty when INVENTORY_TAG
     * does not hold a list.
     */
    public FoodContainer getInventory(ItemStack lunchBox) {
        FoodContainer container = new FoodContainer(getSlotCount());
        CompoundTag tag = lunchBox.m_41783_();
        if (tag != null && tag.m_128425_(INVENTORY_TAG, Tag.TAG_LIST)) {
            container.loadFromNBT(lunchBox);
        }
        return container;
    }

    public static void saveInventory(ItemStack lunchBox, FoodContainer container) {
        container.saveToNBT(lunchBox);
    }

    /**
     * The server builds the menu and writes rows, columns and the box's inventory index to the
     * buffer in that order. Example: 8 slots in 4 columns give rows = ceil(8 / 4) = 2, and 9 slots
     * would give 3.
     */
    protected void openLunchBoxMenu(ServerPlayer player, ItemStack lunchBox, InteractionHand hand) {
        // 40 is the offhand slot of the player inventory
        int slotIndex = hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : 40;
        int totalSlots = getSlotCount();
        int columns = getColumns();
        int rows = (int) Math.ceil((double) totalSlots / columns);
        FoodContainer container = getInventory(lunchBox);
        container.loadFromNBT(lunchBox);

        NetworkHooks.openScreen(player, new MenuProvider() {
            @Override
            public @NotNull Component m_5446_() {
                return lunchBox.m_41786_();
            }
            @Override
            public AbstractContainerMenu m_7208_(int containerId, @NotNull Inventory playerInventory, Player menuPlayer) {
                return new FoodChestMenu(ModMenuTypes.LUNCH_BOX_MENU.get(), containerId, playerInventory, container, rows, columns, slotIndex);
            }
        }, buf -> {
            buf.writeInt(rows);
            buf.writeInt(columns);
            buf.writeInt(slotIndex);
        });
    }

    /**
     * Counts non-empty slots, not items, so every slot holding anything makes the box full even if
     * the stacks could grow.
     */
    public boolean isFull(ItemStack stack) {
        FoodContainer container = getInventory(stack);
        int filledSlots = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            if (!container.m_8020_(i).m_41619_()) {
                filledSlots++;
            }
        }
        return filledSlots >= this.getSlotCount();
    }

    /**
     * There are three branches in order. When m_36341_ holds, the server flips the open flag. An
     * open box opens the menu on the server. A closed box starts the use only if m_36391_(false)
     * holds and some slot has food. Otherwise the m_19098_ holder is returned.
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack lunchBox = player.m_21120_(hand);

        if (player.m_36341_()) {
            if (!level.f_46443_) {
                boolean newState = !isOpen(lunchBox);
                setOpen(lunchBox, newState);
            }
            return InteractionResultHolder.m_19092_(lunchBox, level.m_5776_());
        } else if (isOpen(lunchBox)) {
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                this.openLunchBoxMenu(serverPlayer, lunchBox, hand);
            }
            return InteractionResultHolder.m_19092_(lunchBox, level.m_5776_());
        } else if (player.m_36391_(false)) {
            FoodContainer container = getInventory(lunchBox);
            int foodSlot = findSmartFoodSlot(container, player);
            if (foodSlot != -1) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(lunchBox);
            }
        }
        return InteractionResultHolder.m_19098_(lunchBox);
    }

    /**
     * Works only on the server for a ServerPlayer. Nutrition is scaled by the FoodCalculator
     * multiplier, but the saturation modifier is taken unscaled, and effects come from the raw
     * properties. Null raw properties mean nothing is eaten or removed.
     */
    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack lunchBox, @NotNull Level level, @NotNull LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            FoodContainer container = getInventory(lunchBox);
            int foodSlot = findSmartFoodSlot(container, player);

            if (foodSlot != -1) {
                ItemStack originalFood = container.m_8020_(foodSlot);

                FoodProperties rawProps = originalFood.getFoodProperties(player);
                if (rawProps == null) return lunchBox;

                FoodProperties lunchBoxProps = this.getModifiedFoodProperties(originalFood, rawProps, player);
                if (lunchBoxProps == null) lunchBoxProps = rawProps;

                ItemStack foodToRecord = originalFood.m_255036_(1);
                float multiplier = FoodCalculator.calculateMultiplier(originalFood, player);
                int finalNutrition = FoodCalculator.calculateNutrition(lunchBoxProps.m_38744_(), multiplier);
                float finalSaturationModifier = lunchBoxProps.m_38745_();

                player.m_36324_().m_38707_(finalNutrition, finalSaturationModifier);

                FoodDecayTracker.recordDecay(player, originalFood, multiplier);

                // Only a food that is new to the history recalculates bonuses, and the sound plays
                // only when a milestone is reported. The history syncs whenever the capability is
                // present.
                FoodHistoryCapability.get(player).ifPresent(history -> {
                    long currentTick = level.m_46467_();

                    boolean isNewUnique = history.recordFood(foodToRecord, currentTick, ModConfig.maxFoodHistorySize);

                    if (isNewUnique) {
                        boolean milestoneReached = AttributeBonusHandler.updateAllFoodModifiers(player);

                        if (milestoneReached) {
                            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                    SoundEvents.f_11928_, SoundSource.PLAYERS,
                                    1.0F, 1.0F);
                        }
                    }

                    FoodHistoryCapability.sync(player);
                });

                if (!rawProps.m_38749_().isEmpty()) {
                    for (Pair<MobEffectInstance, Float> pair : rawProps.m_38749_()) {
                        // Each effect rolls separately, with the pair's second value as the chance
                        // against a random float from the level.
                        if (pair.getFirst() != null && level.f_46441_.m_188501_() < pair.getSecond()) {
                            player.m_7292_(new MobEffectInstance(pair.getFirst()));
                        }
                    }
                }

                // The remainder is read and the one-item copy taken before the count drops. An
                // emptied slot is cleared explicitly, and the container is saved into the box. A
                // remainder that doesn't fit the inventory goes through m_36176_.
                ItemStack remainingCraftItem = originalFood.getCraftingRemainingItem();
                originalFood.m_41774_(1);
                if (originalFood.m_41619_()) {
                    container.m_6836_(foodSlot, ItemStack.f_41583_);
                }
                saveInventory(lunchBox, container);

                if (!remainingCraftItem.m_41619_() && !player.m_150109_().m_36054_(remainingCraftItem)) {
                    player.m_36176_(remainingCraftItem, false);
                }
            }
        }
        return lunchBox;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, List<Component> tooltip, @NotNull TooltipFlag flag) {
        boolean open = isOpen(stack);
        if (open) tooltip.add(Component.m_237115_("tooltip.largestomach.switch_on").m_130940_(ChatFormatting.DARK_GRAY));
        else tooltip.add(Component.m_237115_("tooltip.largestomach.switch_off").m_130940_(ChatFormatting.DARK_GRAY));
    }

    /**
     * Fallback pick: the lowest index whose stack is non-empty and passes m_41472_, or -1.
     */
    private int findFirstFoodSlot(FoodContainer container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_().m_41472_()) return i;
        }
        return -1;
    }

    // Prefers the highest multiplier; among equal multipliers, picks the food that best fits the missing hunger
    private int findSmartFoodSlot(FoodContainer container, Player player) {
        if (player == null) return findFirstFoodSlot(container);

        int bestSlot = -1;
        float maxMultiplier = -1.0f;
        int bestNutrition = -1;

        // Room left for food: the configured maximum, or 20 when player hunger is disabled, minus
        // m_38702_ of m_36324_.
        int missingHunger = ModConfig.isPlayerHungerEnabled() ?
                ModConfig.getMaxHunger() - player.m_36324_().m_38702_() :
                20 - player.m_36324_().m_38702_();

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_() || !stack.m_41720_().m_41472_()) continue;

            FoodProperties props = stack.m_41720_().getFoodProperties(stack, player);
            if (props == null) continue;

            float multiplier = FoodCalculator.calculateMultiplier(stack, player);
            int effectiveNutrition = FoodCalculator.calculateNutrition(props.m_38744_(), multiplier);

            // A food worth no nutrition can still be the first pick, but is skipped once any slot
            // is chosen.
            if (effectiveNutrition <= 0 && bestSlot != -1) continue;

            // Multipliers within 0.01 count as equal, and a clearly higher one always wins.
            if (multiplier > maxMultiplier + 0.01f) {
                maxMultiplier = multiplier;
                bestNutrition = effectiveNutrition;
                bestSlot = i;
            } else if (Math.abs(multiplier - maxMultiplier) <= 0.01f) {
                // With equal multipliers, take the candidate if the current pick overshoots the
                // missing amount by more than 4 and the candidate overshoots by 2 at most.
                // Otherwise take the larger candidate only while the current pick doesn't
                // overshoot. Example: with 6 missing, current 12 and candidate 7 give 7; current 5
                // and candidate 8 give 8.
                boolean currentWastesTooMuch = bestNutrition > missingHunger + 4;
                boolean candidateFitsBetter = effectiveNutrition <= missingHunger + 2 && effectiveNutrition > 0;
                if (currentWastesTooMuch && candidateFitsBetter) {
                    bestNutrition = effectiveNutrition;
                    bestSlot = i;
                } else if (effectiveNutrition > bestNutrition && !currentWastesTooMuch) {
                    bestNutrition = effectiveNutrition;
                    bestSlot = i;
                }
            }
        }

        // bestSlot stays -1 only when every food was skipped, for example because its properties
        // were null.
        return bestSlot != -1 ? bestSlot : findFirstFoodSlot(container);
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return 32;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.EAT;
    }

    /**
     * Every subclass gets m_41487_(1) applied to its properties.
     */
    public AbstractLunchBoxItem(Item.Properties properties) {
        super(properties.m_41487_(1));
    }
}
