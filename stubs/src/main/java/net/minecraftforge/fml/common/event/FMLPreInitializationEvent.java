// Stand-in for FML's FMLPreInitializationEvent: only the config locations.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDir;
    private final File suggested;

    public FMLPreInitializationEvent(File configDir, String modid) {
        this.configDir = configDir;
        // Unlike FML, which takes the file name from the mod's metadata, this stub builds it from
        // the modid passed to the constructor.
        this.suggested = new File(configDir, modid + ".cfg");
    }

    public File getModConfigurationDirectory() { return configDir; }

    public File getSuggestedConfigurationFile() { return suggested; }
}
