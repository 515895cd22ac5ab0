// Stand-in for the game's Font: every glyph is 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) {
        // Every character is a fixed 6 pixels wide here, while the game measures each glyph.
        return text.length() * 6;
    }

    public String m_92834_(String text, int width) {
        return text.substring(0, Math.min(text.length(), Math.max(0, width / 6)));
    }
}
