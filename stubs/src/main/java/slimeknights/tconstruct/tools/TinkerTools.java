// Stand-in for Tinkers': its tools and the hammer attack particle (registered by the host as tconstruct:<name>).
package slimeknights.tconstruct.tools;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import slimeknights.mantle.registration.object.ItemObject;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;

public class TinkerTools {
    public static final ItemObject<ModifiableItem> battlesign = item("battlesign");
    public static final ItemObject<ModifiableCrossbowItem> warPick = item("war_pick");
    public static final ItemObject<ModifiableItem> swasher = item("swasher");
    public static final ItemObject<ModifiableItem> meltingPan = item("melting_pan");
    public static final ItemObject<ModifiableItem> dagger = item("dagger");
    public static final RegistryObject<SimpleParticleType> hammerAttackParticle =
            RegistryObject.create(new ResourceLocation("tconstruct", "hammer_attack"), ForgeRegistries.PARTICLE_TYPES);

    private static <T extends net.minecraft.world.level.ItemLike> ItemObject<T> item(String name) {
        return new ItemObject<>(new ResourceLocation("tconstruct", name));
    }
}
