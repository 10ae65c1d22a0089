// Stand-in for Minecraft: the vanilla items the mods and their tests use (registered by the host under these ids).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Map<String, Item> BY_ID = new LinkedHashMap<>();
    public static final Item f_41852_ = item("air", new Item.Properties()); // AIR
    public static final Item f_42412_ = of("arrow", new ArrowItem(new Item.Properties())); // ARROW
    public static final Item BOW = of("bow", new BowItem(new Item.Properties().m_41503_(384)));
    public static final Item CROSSBOW = of("crossbow", new CrossbowItem(new Item.Properties().m_41503_(465)));
    public static final Item FIREWORK_ROCKET = item("firework_rocket", new Item.Properties());
    public static final Item STICK = item("stick", new Item.Properties());
    public static final Item SHIELD = of("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
    public static final Item GLASS_BOTTLE = item("glass_bottle", new Item.Properties());
    public static final Item BREAD = food("bread", 5, 0.6f);
    public static final Item APPLE = food("apple", 4, 0.3f);
    public static final Item CARROT = food("carrot", 3, 0.6f);
    public static final Item BAKED_POTATO = food("baked_potato", 5, 0.6f);
    public static final Item COOKED_BEEF = item("cooked_beef", new Item.Properties().food(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38757_().m_38767_()));
    /**
     * Minecraft's rotten flesh is also meat and gives Hunger for 600 ticks with a 0.8 chance; this
     * one has neither.
     */
    public static final Item ROTTEN_FLESH = food("rotten_flesh", 4, 0.1f);
    public static final Item DRIED_KELP = item("dried_kelp", new Item.Properties().food(new FoodProperties.Builder().m_38760_(1).m_38758_(0.3f).m_38765_().m_38767_()));
    public static final Item MUSHROOM_STEW = item("mushroom_stew", new Item.Properties().m_41487_(1)
            .food(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f).m_38767_()));
    public static final Item HONEY_BOTTLE = item("honey_bottle", new Item.Properties().m_41487_(16).craftRemainder(GLASS_BOTTLE)
            .food(new FoodProperties.Builder().m_38760_(6).m_38758_(0.1f).m_38767_()));
    public static final Item GOLDEN_APPLE = item("golden_apple", new Item.Properties().food(new FoodProperties.Builder().m_38760_(4).m_38758_(1.2f)
            .m_38762_(new MobEffectInstance(MobEffects.REGENERATION, 100, 1), 1f).m_38762_(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 0), 1f).m_38766_().m_38767_()));

    private static Item food(String id, int nutrition, float saturation) {
        return item(id, new Item.Properties().food(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_()));
    }

    private static Item item(String id, Item.Properties properties) {
        return of(id, new Item(properties));
    }

    private static Item of(String id, Item item) {
        BY_ID.put(id, item);
        return item;
    }
}
