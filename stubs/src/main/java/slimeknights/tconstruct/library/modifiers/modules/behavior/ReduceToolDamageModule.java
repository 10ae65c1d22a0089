// Stand-in for Tinkers': each point of tool damage is ignored at the given chance (all of it at 1 or more).
package slimeknights.tconstruct.library.modifiers.modules.behavior;

import java.util.Random;

public class ReduceToolDamageModule {
    private static final Random RANDOM = new Random();

    public static int reduceDamage(int damage, float chance) {
        if (chance >= 1) {
            return 0;
        }
        int dealt = 0;
        for (int i = 0; i < damage; i++) {
            if (RANDOM.nextFloat() >= chance) {
                dealt++;
            }
        }
        return dealt;
    }
}
