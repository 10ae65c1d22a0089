// Stand-in for Tinkers': a projectile's persistent data, for modifiers.
package slimeknights.tconstruct.library.tools.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;

public class PersistentDataCapability {
    public static final Capability<ModDataNBT> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    /** The entity's data, or fresh data (with a warning) when it has none. */
    public static ModDataNBT getOrWarn(Entity entity) {
        return entity.getCapability(CAPABILITY).map(data -> data).orElseGet(() -> {
            System.err.println("Missing persistent data capability on " + entity.m_6095_());
            return new ModDataNBT(new CompoundTag());
        });
    }
}
