// Stand-in for Forge's ModLoadingContext: keeps the registered config files and loads them from config/ in the game directory.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        configs.put(fileName, spec);
    }

    /** What Forge does after the mods are constructed, and again when a config file changes. The game directory is run/ unless -DgameDir names another. */
    public void loadConfigs() {
        Path dir = Path.of(System.getProperty("gameDir", "run"), "config");
        configs.forEach((fileName, spec) -> spec.load(dir.resolve(fileName)));
    }
}
