/*
 * Item whose use opens a FoodBookScreen for the using player when level.f_46443_ is true, and
 * returns the used stack with that same flag.
 */
package com.raltatix.largestomach.item;

import com.raltatix.largestomach.client.gui.FoodBookScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FoodBookItem extends Item {

    public FoodBookItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // The screen and Minecraft are client classes, so they are touched only inside this
        // branch.
        if (level.f_46443_) {
            Minecraft.m_91087_().setScreen(new FoodBookScreen(player));
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
