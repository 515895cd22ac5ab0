// Stand-in for the game's ranged attribute: an id and the range a value is clamped to.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double min, double max) {
    public double sanitize(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }
}
