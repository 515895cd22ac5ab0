// Stand-in for the command library's LiteralCommandNode: a node matching one exact word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) { super(literal, requirement, command); }

    public Object parse(StringReader reader) {
        // Unlike the real node, no space or end of input is needed after the word, so "foo" also
        // matches the start of "foobar".
        if (!reader.getString().startsWith(getName(), reader.getCursor())) return null;
        reader.setCursor(reader.getCursor() + getName().length());
        return getName();
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (getName().startsWith(builder.getRemaining())) builder.suggest(getName());
        return builder.buildFuture();
    }
}
