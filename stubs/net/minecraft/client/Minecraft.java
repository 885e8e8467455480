// Stand-in for Minecraft's client: tasks run at once, screens open at 854x480.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public Screen f_91080_;
    public Player f_91074_;

    public static Minecraft m_91087_() {
        return instance;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Always 854x480, not the window's scaled size.
        if (screen != null) screen.init(this, 854, 480);
    }
}
