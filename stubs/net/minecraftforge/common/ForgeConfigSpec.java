// Stand-in for Forge's ForgeConfigSpec: values under sections in a TOML file, read and corrected with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** A missing value, or one whose type is not its default's, is reset to the default and the file saved. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Config.setInsertionOrderPreserved(true);
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                Object read = config.get(value.path);
                // A value read at the right type keeps whatever comment the file holds, and keys
                // outside the spec stay in the file. Forge's correction instead rewrites comments
                // to the spec's and removes keys the spec lacks.
                if (read == null || read.getClass() != value.defaultValue.getClass()) {
                    config.set(value.path, value.defaultValue);
                    config.setComment(value.path, value.comment);
                    corrected = true;
                }
                value.value = config.get(value.path);
            }
            if (corrected)
                config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private Object value;

        private ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null)
                throw new IllegalStateException("Cannot get config value before config is loaded");
            return (T) value;
        }
    }
}
