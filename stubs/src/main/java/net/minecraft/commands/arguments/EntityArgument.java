// Stand-in for the game's EntityArgument: a player name or a selector (@s, @p, @a) resolved on the server.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    private static final SimpleCommandExceptionType NO_PLAYERS = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(new LiteralMessage("Unknown selector type"));

    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> players = source.getPlayerList().m_11314_();
        String text = context.getArgument(name, Selector.class).text();
        List<ServerPlayer> found = switch (text) {
            case "@a" -> players;
            // @p gives the source's own player here, rather than the player nearest to the
            // source's position.
            case "@s", "@p" -> List.of(source.getPlayer());
            // Names must match case for case here, and UUIDs are not looked up; the game ignores
            // case and also accepts a UUID.
            default -> players.stream().filter(player -> player.getName().equals(text)).toList();
        };
        if (found.isEmpty()) throw NO_PLAYERS.create();
        return found;
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String text = reader.readUnquotedString();
        if (text.isEmpty() && reader.canRead() && reader.peek() == '@') {
            reader.skip();
            text = "@" + reader.readUnquotedString();
            // Only @a, @s and @p are known, and [..] arguments are not read; the game also has @e
            // and @r.
            if (!List.of("@a", "@s", "@p").contains(text)) {
                reader.setCursor(start);
                throw INVALID.createWithContext(reader);
            }
        }
        return new Selector(text);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        Stream<String> names = context.getSource() instanceof CommandSourceStack source ? source.getPlayerList().m_11314_().stream().map(ServerPlayer::getName) : Stream.empty();
        Stream.concat(names, Stream.of("@a", "@p", "@s")).filter(text -> text.startsWith(builder.getRemaining())).forEach(builder::suggest);
        return builder.buildFuture();
    }

    public record Selector(String text) {
    }
}
