// Stand-in for Tinkers': materials; the unknown one has this id.
package slimeknights.tconstruct.library.materials.definition;

public interface IMaterial {
    MaterialId UNKNOWN_ID = new MaterialId("tconstruct", "unknown");
}
