// Stand-in for the game's CommandSourceStack: who runs a command, with which permission level, on which server.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final PlayerList playerList;

    public CommandSourceStack(ServerPlayer player, PlayerList playerList) {
        this.player = player;
        this.playerList = playerList;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public boolean m_6761_(int level) {
        return player.getPermissionLevel() >= level;
    }

    /** Feedback goes to the source; with broadcast, the other operators see it too. */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        Component component = message.get();
        player.m_5661_(component, false);
        // The game also checks the sendCommandFeedback and logAdminCommands rules and sends
        // operators a grey italic translated message; here they get plain text.
        if (broadcast) {
            playerList.m_11314_().stream().filter(other -> other != player && other.getPermissionLevel() >= 2)
                    .forEach(other -> other.m_5661_(Component.m_237113_("[" + player.getName() + ": " + component.getString() + "]"), false));
        }
    }
}
