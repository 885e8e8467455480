// Stand-in for Minecraft's Screen: drawing prints a line for each shape or text.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.TextComponent;

public abstract class Screen {
    public final List<Button> buttons = new ArrayList<>();
    protected Minecraft f_96541_;
    protected Font f_96547_ = new Font();
    protected int f_96543_;
    protected int f_96544_;

    protected Screen(TextComponent title) {
    }

    /**
     * Unlike Minecraft's Screen.init, this does not clear earlier buttons first, so initialising a
     * screen twice leaves each button in the list twice.
     */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected void m_142416_(Button button) {
        buttons.add(button);
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /**
     * This body is empty; Minecraft's version draws a background.
     */
    public void m_7333_(PoseStack poseStack) {
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Button b : buttons) m_93215_(poseStack, f_96547_, b.message(), b.x() + b.width() / 2, b.y() + b.height() / 2, 0xFFFFFFFF);
    }

    public boolean m_7043_() {
        return true;
    }

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("fill %d,%d to %d,%d in %08X%n", x1, y1, x2, y2, argb);
    }

    public static void m_93215_(PoseStack poseStack, Font font, TextComponent text, int centreX, int y, int argb) {
        System.out.printf("text \"%s\" centred at %d,%d in %08X%n", text.getString(), centreX, y, argb);
    }
}
