// Host machinery (not part of the game's API): the creatures the example host spawns: a plain hostile mob,
// and a neutral one that keeps a grudge against a player until it is told to stop.
package gamehost;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class HostMob extends Mob {
    public HostMob(Level level, String name, double x, double y, double z) {
        super(level, name, x, y, z);
    }

    public static class Neutral extends HostMob implements NeutralMob {
        private UUID angerTarget;

        public Neutral(Level level, String name, double x, double y, double z) {
            super(level, name, x, y, z);
        }

        @Override
        public void m_6925_(@Nullable UUID target) {
            angerTarget = target;
        }

        @Override
        public void m_21662_() {
            m_6703_(null);
            m_6925_(null);
            m_6710_(null);
        }

        @Override
        public String toString() {
            return super.toString() + ", angry at " + (angerTarget == null ? "nobody" : angerTarget);
        }
    }
}
