// Stand-in for Minecraft's Creeper: on a server-side level it explodes and dies.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Creeper extends Entity {

    public Creeper(Level level) {
        super(level);
    }

    public void m_32315_() {
        if (f_19853_.m_5776_()) return;
        f_19853_.explode(this);
        health = 0;
        f_19853_.entities.remove(this);
    }
}
