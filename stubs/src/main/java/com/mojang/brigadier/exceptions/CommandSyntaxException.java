// Stand-in for the command library's CommandSyntaxException: a message, maybe tied to an input position.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) { this(message, null, -1); }

    public CommandSyntaxException(Message message, String input, int cursor) {
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    public String getMessage() {
        if (input == null) return message.getString();
        // Unlike the real class, the cursor is not clamped to the input's length and a negative
        // cursor is not skipped, so such a cursor makes substring throw.
        String before = (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10), cursor);
        return message.getString() + " at position " + cursor + ": " + before + "<--[HERE]";
    }
}
