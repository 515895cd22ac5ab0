// Stand-in for the loader's ForgeConfigSpec: typed, commented config values checked against TOML through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgeConfigSpec {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForgeConfigSpec.class);
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private volatile boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = List.copyOf(values);
        this.comments = Map.copyOf(comments);
        values.forEach(v -> v.spec = this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Reads every value from the config (a missing or invalid one gets the default), marks the spec loaded, returns how many were corrected.
    public int load(UnmodifiableConfig config) {
        int corrected = 0;
        for (ConfigValue<?> v : values) {
            Object raw = config;
            for (String key : v.path) raw = raw instanceof UnmodifiableConfig c ? c.get(List.of(key)) : null;
            if (!v.accept(raw)) {
                corrected++;
                if (raw != null) LOGGER.warn("Incorrect value {} for config {}, using default {}", raw, String.join(".", v.path), v.def);
            }
        }
        loaded = true;
        return corrected;
    }

    public void unload() {
        loaded = false;
    }

    // Writes the current values (the defaults if never loaded) with their comments to a TOML file.
    public void save(Path file) {
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : values) {
            Object value = v.value == null ? v.def : v.value;
            out.set(v.path, value instanceof Enum<?> e ? e.name() : value);
        }
        comments.forEach(out::setComment);
        file.toAbsolutePath().getParent().toFile().mkdirs();
        TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public Builder push(String name) {
            current.add(name);
            if (comment != null) comments.put(List.copyOf(current), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            current.remove(current.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean def) {
            return add(name, new BooleanValue(def));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(name, new IntValue(def, min, max));
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(name, new DoubleValue(def, min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V def) {
            return add(name, new EnumValue<>(def));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values, comments);
        }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            ConfigValue<?> v = value;
            // The name is one key here even if it holds dots; the loader's builder splits a dotted
            // path into nested keys.
            v.path = Stream.concat(current.stream(), Stream.of(name)).toList();
            if (comment != null) comments.put(v.path, comment);
            comment = null;
            values.add(v);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final T def;
        private final Function<Object, T> check;
        private List<String> path;
        private ForgeConfigSpec spec;
        private volatile T value;

        ConfigValue(T def, Function<Object, T> check) {
            this.def = def;
            this.check = check;
        }

        public T get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        public T getDefault() {
            return def;
        }

        private boolean accept(Object raw) {
            T checked = raw == null ? null : check.apply(raw);
            value = checked == null ? def : checked;
            return checked != null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) {
            super(def, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int def, int min, int max) {
            super(def, raw -> raw instanceof Integer i && i >= min && i <= max ? i : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) {
            super(def, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T def) {
            // Only an exact, case-sensitive name is accepted here; the loader's defineEnum matches
            // names ignoring case by default.
            super(def, raw -> Arrays.stream(def.getDeclaringClass().getEnumConstants()).filter(e -> e.name().equals(raw)).findFirst().orElse(null));
        }
    }
}
