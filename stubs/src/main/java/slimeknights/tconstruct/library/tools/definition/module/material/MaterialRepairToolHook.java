// Stand-in for Tinkers': how much a material repairs a tool, by its definition's repair module.
package slimeknights.tconstruct.library.tools.definition.module.material;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public interface MaterialRepairToolHook {
    static float repairAmount(IToolStackView tool, MaterialId material) {
        MaterialRepairModule module = MaterialRepairModule.MODULES.get(tool.getDefinition());
        return module == null ? 0 : module.getRepairAmount(tool, material);
    }
}
