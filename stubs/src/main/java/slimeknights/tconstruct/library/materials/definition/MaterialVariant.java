// Stand-in for Tinkers': a material as a tool part is made of it.
package slimeknights.tconstruct.library.materials.definition;

public record MaterialVariant(MaterialId getId) {
}
