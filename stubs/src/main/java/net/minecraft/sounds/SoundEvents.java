// Stand-in for Minecraft: the sounds the mods play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ARMOR_EQUIP_GENERIC = of("item.armor.equip_generic");
    public static final SoundEvent f_11685_ = of("entity.arrow.hit"); // ARROW_HIT
    public static final SoundEvent f_12382_ = of("entity.arrow.shoot"); // ARROW_SHOOT
    public static final SoundEvent f_11928_ = of("ui.toast.challenge_complete"); // UI_TOAST_CHALLENGE_COMPLETE
    public static final SoundEvent f_12275_ = of("entity.player.levelup"); // PLAYER_LEVELUP
    public static final SoundEvent f_12019_ = of("entity.item.pickup"); // ITEM_PICKUP
    public static final SoundEvent f_12630_ = of("block.wood.break"); // WOOD_BREAK
    public static final SoundEvent f_12634_ = of("block.wood.hit"); // WOOD_HIT

    private static SoundEvent of(String id) {
        return new SoundEvent(new ResourceLocation(id));
    }
}
