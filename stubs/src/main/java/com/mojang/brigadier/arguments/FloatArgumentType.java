// Stand-in for the command library's FloatArgumentType: a float within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min;
    private final float max;

    private FloatArgumentType(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Only the two-bound factory exists; the library also has floatArg() and floatArg(min).
     */
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }

    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

    public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float value = reader.readFloat();
        if (value >= min && value <= max) return value;
        reader.setCursor(start);
        String bound = value < min ? "less than " + min : "more than " + max;
        throw new CommandSyntaxException(new LiteralMessage("Float must not be " + bound + ", found " + value), reader.getString(), start);
    }
}
