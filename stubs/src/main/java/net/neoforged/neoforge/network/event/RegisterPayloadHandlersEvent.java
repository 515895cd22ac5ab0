// Stand-in for the newer loader's RegisterPayloadHandlersEvent (mod bus): mods register their payload types.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    /**
     * The version is ignored here; NeoForge checks it between sides.
     */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
