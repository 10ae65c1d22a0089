// Stand-in for Tinkers': a tinker station recipe's successful result.
package slimeknights.tconstruct.library.recipe.tinkerstation;

import slimeknights.tconstruct.library.recipe.RecipeResult;
import slimeknights.tconstruct.library.tools.nbt.LazyToolStack;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public interface ITinkerStationRecipe {
    static RecipeResult<LazyToolStack> success(ToolStack tool, ITinkerStationContainer inv) {
        // This ignores inv, whose stack size Tinkers keeps.
        return RecipeResult.success(LazyToolStack.from(tool));
    }
}
