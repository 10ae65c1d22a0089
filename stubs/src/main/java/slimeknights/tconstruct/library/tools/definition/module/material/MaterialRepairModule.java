// Stand-in for Tinkers': a tool definition's repair by materials: which materials repair it and by how much.
package slimeknights.tconstruct.library.tools.definition.module.material;

import java.util.HashMap;
import java.util.Map;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class MaterialRepairModule {
    public static final Map<ToolDefinition, MaterialRepairModule> MODULES = new HashMap<>();
    private final MaterialId material;
    protected int repairAmount;

    public MaterialRepairModule(MaterialId material, int repairAmount) {
        this.material = material;
        this.repairAmount = repairAmount;
    }

    public boolean isRepairMaterial(IToolStackView tool, MaterialId material) {
        return this.material.equals(material);
    }

    public float getRepairAmount(IToolStackView tool, MaterialId material) {
        return isRepairMaterial(tool, material) ? repairAmount : 0;
    }
}
