// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final String name;

    /**
     * This takes a plain name, where Minecraft's Player takes a game profile.
     */
    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public TextComponent m_7755_() {
        return new TextComponent(name);
    }
}
