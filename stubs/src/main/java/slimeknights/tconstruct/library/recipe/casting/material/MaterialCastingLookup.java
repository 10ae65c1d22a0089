// Stand-in for Tinkers': how much material casting a part takes (a part costs 1 per part item here).
package slimeknights.tconstruct.library.recipe.casting.material;

import slimeknights.tconstruct.library.tools.part.IToolPart;

public class MaterialCastingLookup {
    public static int getItemCost(IToolPart part) {
        return part == null ? 0 : 1;
    }
}
