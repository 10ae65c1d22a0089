// Stand-in for Tinkers': the materials of a tool's parts, in order.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import slimeknights.tconstruct.library.materials.definition.MaterialVariant;

public record MaterialNBT(List<MaterialVariant> list) {
}
