// Stand-in for Forge: a config spec: values by path with defaults and checks; a value read from the TOML file that is
// missing or fails its check gives the default.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {
    private Config config;

    /** What the loader does with the file's contents. */
    public void load(Config config) {
        this.config = config;
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec[] spec;
        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, T> read;

        ConfigValue(Builder builder, String name, T defaultValue, Function<Object, T> read) {
            this.spec = builder.spec;
            this.path = new ArrayList<>(builder.path);
            this.path.add(name);
            this.defaultValue = defaultValue;
            this.read = read;
        }

        public T get() {
            if (spec[0] == null || spec[0].config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            Object raw = spec[0].config.get(path);
            T value = raw == null ? null : read.apply(raw);
            // Each read checks the raw file value again and falls back to the default without
            // changing the file; Forge instead corrects bad or missing values when the file loads
            // and saves them back.
            return value == null ? defaultValue : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean defaultValue) {
            super(builder, name, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String name, int defaultValue, int min, int max) {
            super(builder, name, defaultValue, raw -> raw instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String name, double defaultValue, double min, double max) {
            super(builder, name, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(Builder builder, String name, E defaultValue) {
            super(builder, name, defaultValue, raw -> {
                for (E constant : defaultValue.getDeclaringClass().getEnumConstants()) {
                    if (constant.name().equalsIgnoreCase(String.valueOf(raw))) {
                        return constant;
                    }
                }
                return null;
            });
        }
    }

    public static class Builder {
        private final ForgeConfigSpec[] spec = new ForgeConfigSpec[1];
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * Comments are dropped here; Forge writes them into the TOML file above the value.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public Builder translation(String key) {
            return this;
        }

        /**
         * Ignored here; Forge marks the value as needing a world restart to take effect.
         */
        public Builder worldRestart() {
            return this;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T values = consumer.apply(this);
            return Pair.of(values, build());
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(this, name, defaultValue);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(this, name, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(this, name, defaultValue, min, max);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return new EnumValue<>(this, name, defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> check) {
            return list(name, defaultValue, check, false);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> check) {
            return list(name, defaultValue, check, true);
        }

        @SuppressWarnings("unchecked")
        private <T> ConfigValue<List<? extends T>> list(String name, List<? extends T> defaultValue, Predicate<Object> check, boolean allowEmpty) {
            return new ConfigValue<>(this, name, defaultValue, raw -> raw instanceof List<?> list && (allowEmpty || !list.isEmpty())
                    && list.stream().allMatch(check) ? (List<? extends T>) list : null);
        }

        public ForgeConfigSpec build() {
            spec[0] = new ForgeConfigSpec();
            return spec[0];
        }
    }
}
