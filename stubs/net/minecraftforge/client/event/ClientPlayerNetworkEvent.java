// Stand-in for Forge's connection events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class ClientPlayerNetworkEvent {
    /**
     * Holds no player or connection, unlike Forge's event.
     */
    public static class LoggingOut {
        public static final EventBus<LoggingOut> BUS = new EventBus<>();
    }
}
