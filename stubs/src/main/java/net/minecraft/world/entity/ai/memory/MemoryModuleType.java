// Stand-in for the game's MemoryModuleType: a kind of memory a mob's brain holds.
package net.minecraft.world.entity.ai.memory;

public record MemoryModuleType<U>(String name) {
    public static final MemoryModuleType<Object> f_26372_ = new MemoryModuleType<>("attack_target");
    public static final MemoryModuleType<Object> f_26334_ = new MemoryModuleType<>("f_26334_");
    public static final MemoryModuleType<Object> f_26381_ = new MemoryModuleType<>("f_26381_");
}
