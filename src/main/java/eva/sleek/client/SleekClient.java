/*
 * Loads the saved Sleek settings once when the client initializes.
 */
package eva.sleek.client;

import net.fabricmc.api.ClientModInitializer;

public class SleekClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        SleekConfig.load();
    }
}
