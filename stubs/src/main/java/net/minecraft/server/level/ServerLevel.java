// Stand-in for the game's ServerLevel: the server's level, which also sends particles to players.
package net.minecraft.server.level;

import gamehost.Out;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        // Accepted but unused here; the game's server level builds its world from the server and
        // dimension settings passed to its constructor.
        super(false);
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Out.line(String.format(Locale.ROOT, "particles %s x%d at %.1f %.1f %.1f (spread %.1f %.1f %.1f, speed %.1f)", type.name(), count, x, y, z, dx, dy, dz, speed));
        return count;
    }
}
