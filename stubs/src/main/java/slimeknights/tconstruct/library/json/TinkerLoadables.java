// Stand-in for Tinkers': values read from their names; an unknown name is an error naming the key.
package slimeknights.tconstruct.library.json;

import java.util.function.Function;

import com.google.gson.JsonSyntaxException;

import net.minecraft.world.item.ArmorItem;

public class TinkerLoadables {
    public static final StringLoadable<ArmorItem.Type> ARMOR_SLOT = new StringLoadable<>(name -> {
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    });

    public record StringLoadable<T>(Function<String, T> byName) {
        public T parseString(String name, String key) {
            T value = byName.apply(name);
            if (value == null) {
                throw new JsonSyntaxException("Unknown " + key + " '" + name + "'");
            }
            return value;
        }
    }
}
