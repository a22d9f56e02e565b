// Stand-in (stubs/) for Fabric Loader's FabricLoader API: the members the mod calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** config/ under the game directory, created when asked. */
    Path getConfigDir();
}
