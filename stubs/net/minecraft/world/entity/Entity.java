// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    public final Level f_19853_;
    private final UUID uuid = UUID.randomUUID();
    public float health = 20;

    public Entity(Level level) {
        f_19853_ = level;
        // Unlike Minecraft's Entity, constructing one here adds it to the level.
        level.entities.add(this);
    }

    public UUID m_142081_() {
        return uuid;
    }
}
