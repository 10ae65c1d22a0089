// Stand-in for Tinkers': its tool parts (registered by the host as tconstruct:<name>).
package slimeknights.tconstruct.tools;

import net.minecraft.resources.ResourceLocation;
import slimeknights.mantle.registration.object.ItemObject;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;

public class TinkerToolParts {
    public static final ItemObject<ToolPartItem> toughHandle = new ItemObject<>(new ResourceLocation("tconstruct", "tough_handle"));
}
