// Stand-in for the older loader's NetworkEvent: the context an older-style packet handler receives.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public interface Context {
        CompletableFuture<Void> enqueueWork(Runnable runnable);

        void setPacketHandled(boolean handled);
    }
}
