// Stand-in for the game's GuiGraphics: the renderer is not rebuilt, so each draw call is printed as one line,
// at its screen position after the pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import gamehost.Out;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = Thread.currentThread().getContextClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null;
        Out.line("blit " + texture + (found ? "" : " (missing texture)") + " at " + pose.apply(x, y) + pose.scale() + " uv " + (int) u + "," + (int) v + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }

    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        m_280137_(font, text.getString(), x, y, colour);
    }

    public void m_280137_(Font font, String text, int x, int y, int colour) {
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, colour, true);
    }

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        // The shadow flag is ignored here, while the game draws a darker, offset copy of the text
        // when it is true.
        Out.line("text \"" + text + "\" at " + pose.apply(x, y) + pose.scale() + String.format(" colour %06x", colour));
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, colour, shadow);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        Out.line("tooltip \"" + text.getString() + "\" at " + pose.apply(x, y));
    }
}
