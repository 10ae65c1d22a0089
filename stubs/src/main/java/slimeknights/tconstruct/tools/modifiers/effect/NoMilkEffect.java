// Stand-in for Tinkers': an effect milk does not cure.
package slimeknights.tconstruct.tools.modifiers.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NoMilkEffect extends MobEffect {
    public NoMilkEffect(MobEffectCategory category, int color, boolean hidden) {
        super(category, color);
    }
}
