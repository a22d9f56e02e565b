package eva.sleek;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Sleek: a client-side restyle mod for 1.8.9.
 */
@Mod(
        modid = "sleek",
        name = "Sleek",
        version = "0.1.0",
        clientSideOnly = true,
        acceptedMinecraftVersions = "[1.8.9]"
)
public class Sleek {

    /**
     * Runs in pre-initialization, so the config flags hold their saved values before any later
     * startup phase or screen reads them.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Load persisted preferences before anything reads them.
        SleekConfig.load();
    }
}
