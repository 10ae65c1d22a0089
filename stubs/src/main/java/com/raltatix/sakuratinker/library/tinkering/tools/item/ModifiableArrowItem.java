// Stand-in for Sakura Tinker: a Tinkers'-built arrow item, shot as a Tinkers' arrow entity.
package com.raltatix.sakuratinker.library.tinkering.tools.item;

import com.raltatix.sakuratinker.content.entity.TinkerArrowEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class ModifiableArrowItem extends ArrowItem implements IModifiable {
    private final ToolDefinition definition;

    public ModifiableArrowItem(Properties properties, ToolDefinition definition) {
        super(properties);
        this.definition = definition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return definition;
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        return new TinkerArrowEntity(level, shooter);
    }
}
