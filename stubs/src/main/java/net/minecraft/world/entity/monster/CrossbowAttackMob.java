// Stand-in for Minecraft: a mob that attacks with a crossbow.
package net.minecraft.world.entity.monster;

public interface CrossbowAttackMob {
}
