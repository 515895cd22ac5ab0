// Stand-in for the game's Minecraft client: its player, its open screen and the work queued for its main thread.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft implements Executor {
    private static Minecraft instance;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public LocalPlayer f_91074_;
    public Screen f_91080_;

    /** Made by the host when the game has a client; a dedicated server has none. */
    public static void start(@Nullable Minecraft minecraft) {
        instance = minecraft;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(@Nullable Screen screen) {
        // The old screen gets no removed() call here, and null stays null; the game opens the
        // title screen when there is no world.
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, 400, 300);
        }
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued work, as the client does between frames. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
