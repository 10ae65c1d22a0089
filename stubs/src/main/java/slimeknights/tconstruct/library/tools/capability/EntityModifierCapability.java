// Stand-in for Tinkers': the modifiers and persistent data a launched projectile carries, attached to every projectile.
package slimeknights.tconstruct.library.tools.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import slimeknights.tconstruct.library.tools.nbt.ModDataNBT;
import slimeknights.tconstruct.library.tools.nbt.ModifierNBT;

public class EntityModifierCapability {
    public static final Capability<EntityModifierCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    private ModifierNBT modifiers = new ModifierNBT(java.util.List.of());
    final ModDataNBT data = new ModDataNBT(new CompoundTag());

    public ModifierNBT getModifiers() {
        return modifiers;
    }

    public void setModifiers(ModifierNBT modifiers) {
        this.modifiers = modifiers;
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        // Only arrows get the capability here, while Tinkers also attaches it to other
        // projectiles.
        if (event.getObject() instanceof AbstractArrow) {
            EntityModifierCapability instance = new EntityModifierCapability();
            event.addCapability(new ResourceLocation("tconstruct", "modifiers"), new ICapabilityProvider() {
                @Override
                public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                    return cap == CAPABILITY ? LazyOptional.of(() -> instance).cast()
                            : cap == PersistentDataCapability.CAPABILITY ? LazyOptional.of(() -> instance.data).cast() : LazyOptional.empty();
                }
            });
        }
    }
}
