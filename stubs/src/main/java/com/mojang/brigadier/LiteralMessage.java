// Stand-in for the command library's LiteralMessage: a plain string message.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) { this.string = string; }

    /**
     * No toString, unlike Brigadier's.
     */
    public String getString() { return string; }
}
