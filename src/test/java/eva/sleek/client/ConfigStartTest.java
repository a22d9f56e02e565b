/*
 * Checks how the client entrypoint loads sleek.json when startClient runs. A missing file gets the
 * nine defaults written. Keys missing from a partial file keep their defaults. A malformed file
 * leaves the values from the previous load in place.
 */
package eva.sleek.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.fabricmc.loader.impl.FabricLoaderImpl;

import org.junit.jupiter.api.Test;

class ConfigStartTest {

    @Test
    void startWithoutConfigWritesTheDefaults() throws Exception {
        Game.start(null);
        // Deleting the file that Game.start wrote makes the next startClient find no config.
        Files.delete(Game.CONFIG);

        FabricLoaderImpl.INSTANCE.startClient();

        JsonObject saved = JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject();
        // Nine keys: the eight toggles plus accentIndex.
        assertEquals(9, saved.size());
        assertTrue(saved.get("hideVignette").getAsBoolean());
        assertTrue(saved.get("styleContainerScreens").getAsBoolean());
        assertFalse(saved.get("liquidGlass").getAsBoolean());
        assertEquals(0, saved.get("accentIndex").getAsInt());
    }

    @Test
    void startReadsTheConfigAndKeepsTheValuesWhenItIsMalformed() throws Exception {
        Game.start(null);
        Files.writeString(Game.CONFIG, "{\"hideVignette\": false, \"liquidGlass\": true, \"accentIndex\": 4}");

        FabricLoaderImpl.INSTANCE.startClient();
        assertFalse(SleekConfig.hideVignette);
        assertTrue(SleekConfig.liquidGlass);
        // styleButtons is not in the file, so it keeps its default, on.
        assertTrue(SleekConfig.styleButtons);
        // Index 4 is Purple, the fourth step of the accent cycle after Blue.
        assertEquals("Purple", SleekConfig.accentName());

        // The truncated JSON fails to parse, and the previous values survive instead of reverting
        // to defaults; hideVignette's default is true.
        Files.writeString(Game.CONFIG, "{\"hideVignette\": tru");
        FabricLoaderImpl.INSTANCE.startClient();
        assertFalse(SleekConfig.hideVignette);
        assertTrue(SleekConfig.liquidGlass);
        assertEquals(4, SleekConfig.accentIndex);
    }
}
