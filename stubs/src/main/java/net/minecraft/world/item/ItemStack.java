// Stand-in for the game's ItemStack: a count of one item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_41614_() {
        return !m_41619_() && item.getFoodProperties() != null;
    }

    public Item m_41720_() {
        return item;
    }

    /**
     * Ignores any custom name, which the game's hover name would show first.
     */
    public Component m_41786_() {
        return Component.m_237115_(item.getDescriptionId());
    }

    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item;
    }
}
