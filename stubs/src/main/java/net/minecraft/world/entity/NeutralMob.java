// Stand-in for the game's NeutralMob: a mob that stays angry at someone until told to stop.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface NeutralMob {
    void m_6925_(@Nullable UUID target);

    void m_21662_();
}
