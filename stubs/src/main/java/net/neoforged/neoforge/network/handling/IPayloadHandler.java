// Stand-in for the newer loader's IPayloadHandler: handles one received payload.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
