// Stand-in for Tinkers': its item tags (members come from data; see TagKey).
package slimeknights.tconstruct.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class TinkerTags {
    public static class EntityTypes {
        public static final TagKey<net.minecraft.world.entity.EntityType<?>> DAMAGE_MODIFIER_BLACKLIST = TagKey.create("entity_type", "tconstruct:damage_modifier_blacklist");
    }

    public static class Modifiers {
        public static final TagKey<slimeknights.tconstruct.library.modifiers.Modifier> CHARGE_EMPTY_BOW_WITH_DRAWTIME = TagKey.create("tconstruct:modifiers", "tconstruct:charge_empty_bow_with_drawtime");
    }

    public static class Items {
        public static final TagKey<Item> MELEE = TagKey.create("item", "tconstruct:modifiable/melee");
        public static final TagKey<Item> HARVEST = TagKey.create("item", "tconstruct:modifiable/harvest");
        public static final TagKey<Item> RANGED = TagKey.create("item", "tconstruct:modifiable/ranged");
        public static final TagKey<Item> ARMOR = TagKey.create("item", "tconstruct:modifiable/armor");
    }
}
