// Stand-in for the game's ProfilerFiller: the profiler a reload reports to (this game keeps no profile).
package net.minecraft.util.profiling;

/**
 * No methods here, unlike the game's profiler, which has push, pop and more.
 */
public interface ProfilerFiller {
}
