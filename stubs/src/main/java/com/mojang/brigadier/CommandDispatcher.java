// Stand-in for the command library's CommandDispatcher: the command tree, run and completed word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    /**
     * Brigadier's own unknown-command error reads just "Unknown command"; this stub uses the
     * game's longer wording.
     */
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
    private static final SimpleCommandExceptionType INCORRECT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (node == root || reader.canRead()) {
            if (node != root) reader.skip();
            CommandNode<S> next = step(node, reader, source, arguments);
            if (next == null) throw (node != root && reader.canRead() ? INCORRECT : UNKNOWN).createWithContext(reader);
            node = next;
        }
        if (node.getCommand() == null) throw UNKNOWN.createWithContext(reader);
        // No redirects or forks are followed here, unlike the library.
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (true) {
            int start = reader.getCursor();
            CommandNode<S> next;
            try {
                next = step(node, reader, source, arguments);
            } catch (CommandSyntaxException e) {
                next = null;
            }
            if (next == null || !reader.canRead()) {
                reader.setCursor(start);
                break;
            }
            node = next;
            reader.skip();
        }
        if (reader.getRemaining().contains(" ")) return Suggestions.empty();
        CommandContext<S> context = new CommandContext<>(source, arguments);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            try {
                if (child.canUse(source)) futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, reader.getCursor())));
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done -> {
            Map<String, Suggestion> merged = new TreeMap<>();
            futures.forEach(future -> future.join().getList().forEach(s -> merged.putIfAbsent(s.getText(), s)));
            return new Suggestions(new ArrayList<>(merged.values()));
        });
    }

    // The first usable child whose text at the cursor ends at a space or the end; null (cursor kept) when none.
    private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = null;
        // Children are tried in order and the first that parses wins, with no literal-first choice
        // and no backtracking when a later word fails, unlike the library, which weighs every
        // possible parse.
        for (CommandNode<S> child : node.getChildren()) {
            if (!reader.canRead() || !child.canUse(source)) continue;
            reader.setCursor(start);
            try {
                Object value = child.parse(reader);
                if (value == null || reader.getCursor() == start || reader.canRead() && reader.peek() != ' ') continue;
                if (child instanceof ArgumentCommandNode) arguments.put(child.getName(), value);
                return child;
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        reader.setCursor(start);
        if (error != null) throw error;
        return null;
    }
}
