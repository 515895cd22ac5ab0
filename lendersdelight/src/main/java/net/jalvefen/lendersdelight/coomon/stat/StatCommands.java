/*
 * Registers a command tree on the Forge event bus that reads and edits each targeted player's stat
 * capability and per-food use counts. Every edit path first resolves the players and any stat or
 * food key, so a bad stat name fails before any player is touched. It then changes each player
 * that has the capability, calls PlayerStatProvider.sync on that player, counts it and reports the
 * count. Read paths only send messages. Stat names are completed from StatType, and food keys from
 * the server-side definitions in StatReloadListener.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.jalvefen.lendersdelight.ServerConfig;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lendersdelight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StatCommands {

    /**
     * Carries the stat text exactly as typed, before upper-casing, so the error shows the user's
     * own spelling.
     */
    private static final DynamicCommandExceptionType INVALID_STAT = new DynamicCommandExceptionType(arg -> Component.m_237110_("command.lendersdelight.stat.invalid", arg));

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The requires predicate on the root node gates every subcommand beneath it, because the
        // dispatcher does not descend into a node whose requirement fails. set, add and remove
        // share one argument chain and differ only in the Command passed to set. Their value is
        // parsed with floatArg(0, 1000000), so a negative or larger number is rejected at parse
        // time and never reaches set. reset, get and foodreset already run once a player is given,
        // and switch to a narrower handler when the optional stat or food follows. foodget
        // requires the food.
        dispatcher.register(Commands.m_82127_("lendersdelight")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("stat")
                .then(Commands.m_82127_("set")
                    .then(Commands.m_82129_("player", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("stat", StringArgumentType.word())
                            .suggests(StatCommands::suggestStat)
                            .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0, 1000000))
                                .executes(context -> set(context, Command.SET))
                            )
                        )
                    )
                )
                .then(Commands.m_82127_("add")
                    .then(Commands.m_82129_("player", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("stat", StringArgumentType.word())
                            .suggests(StatCommands::suggestStat)
                            .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0, 1000000))
                                .executes(context -> set(context, Command.ADD))
                            )
                        )
                    )
                )
                .then(Commands.m_82127_("remove")
                    .then(Commands.m_82129_("player", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("stat", StringArgumentType.word())
                            .suggests(StatCommands::suggestStat)
                            .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0, 1000000))
                                .executes(context -> set(context, Command.REMOVE))
                            )
                        )
                    )
                )
                .then(Commands.m_82127_("reset")
                    .then(Commands.m_82129_("player", EntityArgument.m_91470_())
                        .executes(StatCommands::reset)
                        .then(Commands.m_82129_("stat", StringArgumentType.word())
                            .suggests(StatCommands::suggestStat)
                            .executes(StatCommands::resetStat)
                        )
                    )
                )
                .then(Commands.m_82127_("get")
                    .then(Commands.m_82129_("player", EntityArgument.m_91470_())
                        .executes(StatCommands::getAll)
                        .then(Commands.m_82129_("stat", StringArgumentType.word())
                            .suggests(StatCommands::suggestStat)
                            .executes(StatCommands::get)
                        )
                    )
                )
                .then(Commands.m_82127_("foodreset")
                    .then(Commands.m_82129_("player", EntityArgument.m_91470_())
                        .executes(StatCommands::resetFood)
                        .then(Commands.m_82129_("food", ResourceLocationArgument.m_106984_())
                            .suggests(StatCommands::suggestFood)
                            .executes(StatCommands::resetOneFood)
                        )
                    )
                )
                .then(Commands.m_82127_("foodget")
                    .then(Commands.m_82129_("player", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("food", ResourceLocationArgument.m_106984_())
                            .suggests(StatCommands::suggestFood)
                            .executes(StatCommands::getFood)
                        )
                    )
                )
            )
        );
    }

    /**
     * Upper-cases the text typed so far and suggests every StatType name that starts with it, so
     * an empty remainder matches all names. Suggestions are the upper-case enum names, but getType
     * accepts any case, so a lower-case name still runs.
     */
    private static CompletableFuture<Suggestions> suggestStat(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) {
        String input = builder.getRemaining().toUpperCase(Locale.ROOT);
        for(StatType type : StatType.values()) {
            if (type.name().startsWith(input)) {
                builder.suggest(type.name());
            }
        }
        return builder.buildFuture();
    }

    /**
     * Resolves the stat argument case-insensitively by upper-casing it with Locale.ROOT, which
     * keeps the mapping independent of the server's default locale.
     */
    private static StatType getType(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "stat");
        try {
            return StatType.valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException exception) {
            // Turns valueOf's failure on an unknown name into a command syntax error, which the
            // dispatcher reports to the user instead of it escaping as an uncaught exception.
            throw INVALID_STAT.create(name);
        }
    }

    /**
     * Applies one Command to the chosen stat of every resolved player and returns how many players
     * had the capability. Players, stat and value are all read before the loop, so a bad argument
     * throws before anything changes.
     */
    private static int set(CommandContext<CommandSourceStack> context, Command command) throws CommandSyntaxException {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "player");
        StatType type = getType(context);
        float value = FloatArgumentType.getFloat(context, "value");
        int i = 0;
        for (ServerPlayer player : players) {
            // map runs only when the capability is present and then yields true, while
            // orElse(false) covers players without it, so those players are neither synced nor
            // counted.
            if (player.getCapability(PlayerStatProvider.PLAYER_STAT).map(stat -> {
                switch (command) {
                    case SET -> stat.setStat(type, value);
                    case ADD -> stat.addStat(type, value);
                    // REMOVE clamps at zero instead of going negative: a stat of 3 with a value of
                    // 5 gives max(0, -2) = 0.
                    case REMOVE -> stat.setStat(type, Math.max(0F, stat.getStat(type) - value));
                }
                return true;
            }).orElse(false)) {
                PlayerStatProvider.sync(player);
                i++;
            }
        }
        final int count = i;
        // The SET message takes the stat name before the value, while ADD and REMOVE take the
        // value first, so the language entries for these keys must order their placeholders to
        // match.
        Component message = switch (command) {
            case SET -> Component.m_237110_("command.lendersdelight.stat.set", Component.m_237115_(type.getLangKey()), value, count);
            case ADD -> Component.m_237110_("command.lendersdelight.stat.add", value, Component.m_237115_(type.getLangKey()), count);
            case REMOVE -> Component.m_237110_("command.lendersdelight.stat.remove", value, Component.m_237115_(type.getLangKey()), count);
        };
        context.getSource().m_288197_(() -> message, true);
        // The result is the number of players changed, which is zero when none of them had the
        // capability.
        return count;
    }

    /**
     * Zeroes a single stat for each player with the capability, and syncs and counts each one.
     */
    private static int resetStat(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        StatType type = getType(context);
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "player");
        int i = 0;
        for (ServerPlayer player : players) {
            if (player.getCapability(PlayerStatProvider.PLAYER_STAT).map(stat-> {
                stat.setStat(type, 0);
                return true;
            }).orElse(false)) {
                PlayerStatProvider.sync(player);
                i++;
            }
        }
        // i is copied into a final local because the message supplier lambda can capture only
        // effectively final variables.
        final int count = i;
        context.getSource().m_288197_(() -> Component.m_237110_("command.lendersdelight.stat.reset_once", Component.m_237115_(type.getLangKey()), count), true);
        return count;
    }

    /**
     * Full reset, used when no stat is given: every StatType goes to 0 and the food-use map is
     * replaced by an empty Map.of(), then each changed player is synced once.
     */
    private static int reset(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "player");
        int i = 0;
        for (ServerPlayer player : players) {
            if (player.getCapability(PlayerStatProvider.PLAYER_STAT).map(stat-> {
                for (StatType type : StatType.values()) {
                    stat.setStat(type, 0);
                }
                stat.setFoodUses(Map.of());
                return true;
            }).orElse(false)) {
                PlayerStatProvider.sync(player);
                i++;
            }
        }
        final int count = i;
        context.getSource().m_288197_(() -> Component.m_237110_("command.lendersdelight.stat.reset", count), true);
        return count;
    }

    /**
     * Clears only the food-use map and leaves the stat values as they are.
     */
    private static int resetFood(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "player");
        int i = 0;
        for (ServerPlayer player : players) {
            if (player.getCapability(PlayerStatProvider.PLAYER_STAT).map(stat -> {
                stat.setFoodUses(Map.of());
                return true;
            }).orElse(false)) {
                PlayerStatProvider.sync(player);
                i++;
            }
        }
        final int count = i;
        context.getSource().m_288197_(() -> Component.m_237110_("command.lendersdelight.stat.reset_food", count), true);
        return count;
    }

    /**
     * Sends one line per player. A player without the capability is reported as 0 rather than
     * skipped, and the result is the size of the resolved collection, so such players still count.
     * getAll and getFood skip them instead.
     */
    private static int get(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        StatType type = getType(context);
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "player");
        for (ServerPlayer player : players) {
            float stat = player.getCapability(PlayerStatProvider.PLAYER_STAT).map(s -> s.getStat(type)).orElse(0F);
            context.getSource().m_288197_(() -> Component.m_237110_("command.lendersdelight.stat.get", player.m_5446_(), Component.m_237115_(type.getLangKey()), StatType.string(stat)), false);
        }
        return players.size();
    }

    /**
     * Completes only the food keys that have a server-side stat definition, although the food
     * argument itself accepts any resource location.
     */
    private static CompletableFuture<Suggestions> suggestFood(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.m_82926_(StatReloadListener.getServerStat().keySet(), builder);
    }

    /**
     * Sets one food's use count to 0 for each player with the capability. The key is not checked
     * against the definitions, so an undefined key still counts as a success.
     */
    private static int resetOneFood(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation key = ResourceLocationArgument.m_107011_(context, "food");
        int i = 0;
        for (ServerPlayer player : EntityArgument.m_91477_(context, "player")) {
            if (player.getCapability(PlayerStatProvider.PLAYER_STAT).map(stat -> {
                stat.setFoodUse(key, 0);
                return true;
            }).orElse(false)) {
                PlayerStatProvider.sync(player);
                i++;
            }
        }
        final int count = i;
        context.getSource().m_288197_(() -> Component.m_237110_("command.lendersdelight.stat.reset_food_once", name(key), count), true);
        return count;
    }

    /**
     * Gives the display name for a food key: the item's name when the key is a registered item,
     * otherwise the raw key text, so an unregistered mymod:pie shows as mymod:pie.
     */
    private static Component name(ResourceLocation key) {
        // Checking containsKey first sends unknown keys to the plain-text fallback instead of
        // relying on whatever getValue returns for them.
        Item item = ForgeRegistries.ITEMS.containsKey(key) ? ForgeRegistries.ITEMS.getValue(key) : null;
        return item == null ? Component.m_237113_(key.toString()) : item.m_7968_().m_41786_();
    }

    /**
     * Reports each player's use count for one food, in one of two message forms. The form is
     * chosen from the configured StatMode and from whether the food has a server definition.
     */
    private static int getFood(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation key = ResourceLocationArgument.m_107011_(context, "food");
        StatMode mode = ServerConfig.STAT_MODE.get();
        int i = 0;
        for (ServerPlayer player : EntityArgument.m_91477_(context, "player")) {
            IPlayerStat stat = player.getCapability(PlayerStatProvider.PLAYER_STAT).orElse(null);
            if (stat == null) {
                continue;
            }
            int use = stat.getFoodUse(key);
            // && binds tighter than ||, so the plain count appears when the food has no server
            // definition, or when the mode is neither ONCE nor CAPPED. Only a defined food under
            // ONCE or CAPPED gets the count shown with a limit.
            if (StatReloadListener.getServer(key).isEmpty() || mode != StatMode.ONCE && mode != StatMode.CAPPED) {
                context.getSource().m_288197_(() -> Component.m_237110_("command.lendersdelight.stat.food_get_value", player.m_5446_(), name(key), use), false);
            } else {
                // ONCE fixes the limit at 1, so a player who has eaten the food once sees a use of
                // 1 against a limit of 1. CAPPED takes the per-food limit from
                // StatReloadListener.getServerCapped.
                int limit = mode == StatMode.ONCE ? 1 : StatReloadListener.getServerCapped(key);
                context.getSource().m_288197_(() -> Component.m_237110_("command.lendersdelight.stat.food_get", player.m_5446_(), name(key), use, limit), false);
            }
            i++;
        }
        return i;
    }

    /**
     * Builds one multi-line message per player: a header, then one line per StatType with its
     * formatted value, plus a disabled marker when ServerConfig reports that stat as not enabled.
     * Players without the capability get no message and are not counted.
     */
    private static int getAll(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int i = 0;
        for (ServerPlayer player : EntityArgument.m_91477_(context, "player")) {
            IPlayerStat stat = player.getCapability(PlayerStatProvider.PLAYER_STAT).orElse(null);
            if (stat == null) {
                continue;
            }
            MutableComponent component = Component.m_237110_("command.lendersdelight.stat.get_all", player.m_5446_());
            for (StatType type : StatType.values()) {
                // The newline goes before each entry, so the header stays alone on the first line
                // and no trailing blank line is left.
                component.m_7220_(Component.m_237113_("\n"));
                component.m_7220_(Component.m_237110_("command.lendersdelight.stat.get_key", Component.m_237115_(type.getLangKey()), StatType.string(stat.getStat(type))));
                if (!ServerConfig.isEnableStat(type)) {
                    component.m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("command.lendersdelight.stat.disable"));
                }
            }
            context.getSource().m_288197_(() -> component, false);
            i++;
        }
        return i;
    }

}
