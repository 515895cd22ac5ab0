// Stand-in for the command library's Command: the action of a command node.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
    /**
     * Lacks the library's SINGLE_SUCCESS constant.
     */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
