// Stand-in for Minecraft's Button: press() does what a click does.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.TextComponent;

public record Button(int x, int y, int width, int height, TextComponent message, OnPress onPress) {

    public void press() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
