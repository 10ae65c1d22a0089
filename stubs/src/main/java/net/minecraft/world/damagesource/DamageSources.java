// Stand-in for Minecraft: makes damage sources of the vanilla types.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Built without arguments here; Minecraft's constructor takes a RegistryAccess.
 */
public class DamageSources {
    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player);
    }

    public DamageSource explosion(Entity direct, Entity causing) {
        return new DamageSource(causing instanceof Player ? "player_explosion" : "explosion", direct, causing);
    }

    public DamageSource m_269104_(Entity direct, Entity causing) { // indirectMagic
        return new DamageSource("indirect_magic", direct, causing);
    }
}
