// Stand-in for the loader's RegisterCapabilitiesEvent (mod bus): makes a capability type usable.
package net.minecraftforge.common.capabilities;

import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {
        CapabilityManager.register(type);
    }
}
