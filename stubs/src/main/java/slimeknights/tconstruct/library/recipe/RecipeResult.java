// Stand-in for Tinkers': a recipe's result: success with a value, or nothing.
package slimeknights.tconstruct.library.recipe;

public record RecipeResult<T>(T getResult) {
    public static <T> RecipeResult<T> success(T result) {
        return new RecipeResult<>(result);
    }

    public static <T> RecipeResult<T> pass() {
        return new RecipeResult<>(null);
    }

    public boolean isSuccess() {
        return getResult != null;
    }
}
