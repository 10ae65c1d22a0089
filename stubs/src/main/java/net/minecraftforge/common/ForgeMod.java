// Stand-in for Forge: Forge's own attributes (registered by the host as forge:<name>).
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final Attribute ENTITY_REACH_ATTRIBUTE = new Attribute("forge.entity_reach", 3, 0, 1024);
    public static final RegistryObject<Attribute> ENTITY_REACH = RegistryObject.create(new ResourceLocation("forge", "entity_reach"), ForgeRegistries.ATTRIBUTES);
}
