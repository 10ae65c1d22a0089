// Stand-in for Touhou Little Maid: a maid: hands, armour and a backpack, item cooldowns; she raises a shield when
// hurt, ticks her items' AI through aiStep, and takes ammo from her backpack.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.entity.IMaid;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;

public class EntityMaid extends TamableAnimal implements CrossbowAttackMob, IMaid {
    public static final EntityType<EntityMaid> TYPE = EntityType.Builder.<EntityMaid>m_20704_(EntityMaid::new, MobCategory.CREATURE).m_20699_(0.6f, 1.5f).m_20712_("maid");
    private final EntityHandsInvWrapper handsInvWrapper = new EntityHandsInvWrapper(this);
    private final EntityArmorInvWrapper armorInvWrapper = new EntityArmorInvWrapper(this);
    private final ItemStackHandler backpack = new ItemStackHandler(6);
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public EntityMaid(EntityType<? extends EntityMaid> type, Level level) {
        super(type, level);
    }

    public ItemStackHandler getMaidInv() {
        return backpack;
    }

    public CombinedInvWrapper getAvailableBackpackInv() {
        return new CombinedInvWrapper(backpack);
    }

    public CombinedInvWrapper getAvailableInv(boolean handsFirst) {
        return handsFirst ? new CombinedInvWrapper(handsInvWrapper, backpack) : new CombinedInvWrapper(backpack, handsInvWrapper);
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean canUseShield() {
        return m_21206_().m_41720_() instanceof ShieldItem && !cooldowns.m_41519_(m_21206_().m_41720_());
    }

    public void startUsingItem(InteractionHand hand) {
        m_6672_(hand);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return hurt(source, amount);
    }

    /** Hurt by something: a maid who can use a shield raises it. */
    public boolean hurt(DamageSource source, float amount) {
        if (source.m_7639_() != null && !m_21254_() && canUseShield()) {
            startUsingItem(InteractionHand.OFF_HAND);
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        cooldowns.tick();
    }

    @Override
    public ItemStack m_6298_(ItemStack weapon) {
        if (weapon.m_41720_() instanceof ProjectileWeaponItem launcher) {
            for (int i = 0; i < backpack.getSlots(); i++) {
                if (launcher.m_6442_().test(backpack.getStackInSlot(i))) {
                    return backpack.getStackInSlot(i);
                }
            }
        }
        return ItemStack.f_41583_;
    }
}
