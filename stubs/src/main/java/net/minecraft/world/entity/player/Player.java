// Stand-in for the game's Player: a living entity with the player attributes, hunger and messages on screen.
package net.minecraft.world.entity.player;

import gamehost.Out;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public abstract class Player extends LivingEntity {
    /**
     * Starts at 10 here; the game's food data starts a player at 20.
     */
    private int foodLevel = 10;

    protected Player(Level level, String name) {
        super(level, name, 0, 64, 0);
        addAttribute(Attributes.f_22276_, 20);
        addAttribute(Attributes.f_22284_, 0);
        addAttribute(Attributes.f_22285_, 0);
        addAttribute(Attributes.f_22281_, 1);
        addAttribute(Attributes.f_22283_, 4);
        addAttribute(Attributes.f_22279_, 0.1);
        addAttribute(Attributes.f_22278_, 0);
        addAttribute(Attributes.f_22286_, 0);
        addAttribute(ForgeMod.SWIM_SPEED.get(), 1);
    }

    public void m_5661_(Component message, boolean actionBar) {
        Out.line(getName() + (actionBar ? " [action bar] " : " [chat] ") + message.getString());
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        // Nutrition is added, capped at 20, but no saturation, unlike the game's food data.
        foodLevel = Math.min(20, foodLevel + stack.m_41720_().getFoodProperties().nutrition());
        if (!level.f_46443_) Out.line(getName() + " eats " + stack.m_41720_() + ", food level " + foodLevel);
        return super.eat(level, stack);
    }
}
