// Stand-in for Forge's ExplosionEvent, with its listeners.
package net.minecraftforge.event.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

public class ExplosionEvent {

    public static class Detonate extends ExplosionEvent {
        /**
         * Forge posts this event through its event bus, not a static list of listeners.
         */
        public static final List<Consumer<Detonate>> listeners = new ArrayList<>();
        private final List<Entity> affectedEntities;

        public Detonate(List<Entity> affectedEntities) {
            this.affectedEntities = affectedEntities;
        }

        public List<Entity> getAffectedEntities() {
            return affectedEntities;
        }
    }
}
