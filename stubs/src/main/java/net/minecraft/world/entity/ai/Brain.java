// Stand-in for the game's Brain: a mob's memories.
package net.minecraft.world.entity.ai;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain {
    private final Map<MemoryModuleType<?>, Object> memories = new LinkedHashMap<>();

    /**
     * Any type is stored, without expiry, here; the game's brain keeps only the memory types it
     * was created with.
     */
    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        memories.put(type, value);
    }

    public void m_21936_(MemoryModuleType<?> type) {
        memories.remove(type);
    }

    @Override
    public String toString() {
        return memories.keySet().stream().map(MemoryModuleType::name).toList().toString();
    }
}
