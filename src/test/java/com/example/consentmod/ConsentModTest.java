/*
 * Checks that igniting a creeper on a level that is not client-side opens a ConsentScreen and
 * holds the explosion back until the player answers. Pressing button 0 lets the next explosion
 * take 10 of the player's 20 health. Pressing button 1 or closing the screen lets the creeper
 * explode but spares the player from that one blast.
 */
package com.example.consentmod;

import static org.junit.Assert.*;

import com.example.consentmod.client.ConsentScreen;
import com.example.consentmod.events.ConsentEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.world.ExplosionEvent.Detonate;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.After;
import org.junit.Test;

public class ConsentModTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private final Level level = new Level(false);
    private final Creeper creeper = new Creeper(level);
    private final Player player = mc.f_91074_ = new Player(level, "Steve");

    static {
        // The listener is added in a static block because the listener list is static and JUnit
        // makes a new instance for each test; adding it per instance would register a duplicate
        // listener for every test.
        Detonate.listeners.add(ConsentEventHandler::onExplosionDetonate);
    }

    @After
    public void reset() {
        ConsentMod.waitingForConsent.clear();
        ConsentMod.grantedConsent.clear();
        ConsentMod.deniedConsent.clear();
        ConsentMod.playerNoExplosionDamage.clear();
        mc.m_91152_(null);
        mc.f_91074_ = null;
        // One test switches to a dedicated server, and the setting is static, so it must be undone
        // here.
        FMLEnvironment.dist = Dist.CLIENT;
    }

    @Test
    public void serverCreeperAsksOnceAndWaits() {
        creeper.m_32315_();
        var screen = mc.f_91080_;
        assertTrue(screen instanceof ConsentScreen);
        creeper.m_32315_();
        assertSame(screen, mc.f_91080_);
        // Health is still 20, so the creeper never finished exploding: Creeper.m_32315_ sets
        // health to 0 right after the explosion.
        assertEquals(20, creeper.health, 0);
    }

    @Test
    public void clientLevelIsLeftAloneAndDedicatedServerExplodes() {
        new Creeper(new Level(true)).m_32315_();
        assertTrue(ConsentMod.waitingForConsent.isEmpty());
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        creeper.m_32315_();
        assertEquals(0, creeper.health, 0);
        assertNull(mc.f_91080_);
    }

    @Test
    public void yesLetsTheExplosionHurt() {
        creeper.m_32315_();
        mc.f_91080_.buttons.get(0).press();
        assertNull(mc.f_91080_);
        creeper.m_32315_();
        assertEquals(10, player.health, 0);
    }

    @Test
    public void noSparesThePlayerFromOneExplosion() {
        creeper.m_32315_();
        mc.f_91080_.buttons.get(1).press();
        creeper.m_32315_();
        assertEquals(0, creeper.health, 0);
        assertEquals(20, player.health, 0);
        // This second explosion is made directly and shows the player is spared only once: 20 - 10
        // = 10.
        level.explode(creeper);
        assertEquals(10, player.health, 0);
    }

    @Test
    public void escapeWhileWaitingActsAsNo() {
        creeper.m_32315_();
        mc.f_91080_.m_7379_();
        creeper.m_32315_();
        assertEquals(0, creeper.health, 0);
        assertEquals(20, player.health, 0);
    }
}
