// Stand-in for Tinkers': a tool result, made into a stack when taken.
package slimeknights.tconstruct.library.tools.nbt;

public record LazyToolStack(ToolStack getTool) {
    public static LazyToolStack from(ToolStack tool) {
        return new LazyToolStack(tool);
    }
}
