// Stand-in for the loader's ClientPlayerNetworkEvent (game bus, client): LoggingOut is posted when the client leaves a game.
package net.minecraftforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
