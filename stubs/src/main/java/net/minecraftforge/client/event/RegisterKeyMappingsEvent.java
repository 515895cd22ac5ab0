// Stand-in for the loader's RegisterKeyMappingsEvent (mod bus, client): mods add their key bindings.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
        KeyMapping.ALL.add(mapping);
    }
}
