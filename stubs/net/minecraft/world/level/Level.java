// Stand-in for Minecraft's Level: an explosion posts Detonate, then hurts who is left in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.world.ExplosionEvent.Detonate;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public void explode(Entity source) {
        Detonate event = new Detonate(new ArrayList<>(entities));
        event.getAffectedEntities().remove(source);
        Detonate.listeners.forEach(listener -> listener.accept(event));
        // Every remaining entity loses a flat 10 health whatever its distance, unlike Minecraft's
        // explosion.
        event.getAffectedEntities().forEach(entity -> entity.health -= 10);
    }
}
