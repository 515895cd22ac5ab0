// Stand-in for the loader's Capability: the key of one kind of attached data, usable once registered.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    boolean registered;

    public boolean isRegistered() {
        return registered;
    }
}
