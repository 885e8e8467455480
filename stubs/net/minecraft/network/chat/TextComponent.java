// Stand-in for Minecraft's TextComponent: plain text, its styles are not drawn.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class TextComponent {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    /**
     * Styles are dropped, not applied.
     */
    public TextComponent m_130944_(ChatFormatting... formats) {
        return this;
    }

    public TextComponent m_130940_(ChatFormatting format) {
        return this;
    }

    public String getString() {
        return text;
    }
}
