// Stand-in for the loader's RegisterEvent (mod bus): the moment entries are put into a registry.
package net.minecraftforge.registries;

import net.neoforged.bus.api.Event;

/**
 * Carries no registry key, unlike Forge's RegisterEvent, which fires once per registry.
 */
public class RegisterEvent extends Event {
}
