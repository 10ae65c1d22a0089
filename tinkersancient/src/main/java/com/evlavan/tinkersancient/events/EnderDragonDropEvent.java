/*
 * Gives a 20% chance to drop one long handle cast each time an entity of type f_20565_ takes more
 * than 10 damage. The damage source must be in tag f_268524_, and its m_7639_ entity must be of
 * type f_20532_.
 */
package com.evlavan.tinkersancient.events;

import com.evlavan.tinkersancient.contents.TinkersAncientItems;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.tconstruct.library.tools.helper.ModifierUtil;

@Mod.EventBusSubscriber(modid = "tinkersancient", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EnderDragonDropEvent {
    @SubscribeEvent
    public static void livingDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();
        if (entity.m_6095_() == EntityType.f_20565_ && event.getAmount() > 10 && source.m_269533_(DamageTypeTags.f_268524_) && source.m_7639_() != null && source.m_7639_().m_6095_() == EntityType.f_20532_) {
            // The roll is made for every qualifying hit on its own, so one entity can drop several
            // casts over repeated hits.
            if (entity.m_9236_().f_46441_.m_188501_() <= 0.2f) ModifierUtil.dropItem(entity, new ItemStack(TinkersAncientItems.long_handle_cast.get(), 1));
        }
    }
}
