package com.example.consentmod.events;

import com.example.consentmod.ConsentMod;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ConsentMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ConsentEventHandler {

    /**
     * If a player clicked NO for a creeper, remove them from the
     * explosion's affected-entities list so they take neither damage nor
     * knockback from the next explosion that reaches them.
     */
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Fast path: with no flagged players there is nothing to strip.
        if (ConsentMod.playerNoExplosionDamage.isEmpty()) return;

        // The flag is used up by the first explosion of any kind whose affected list holds the
        // player, and not only by this creeper's explosion.
        event.getAffectedEntities().removeIf(entity -> {
            if (entity instanceof Player player) {
                UUID pid = player.m_142081_();
                // Clearing the flag inside the predicate makes it one-shot, so a later explosion
                // hurts the player again.
                if (ConsentMod.playerNoExplosionDamage.contains(pid)) {
                    // One-shot: clear the flag after this explosion
                    ConsentMod.playerNoExplosionDamage.remove(pid);
                    ConsentMod.LOGGER.debug("[ConsentMod] Blocked explosion damage/knockback for player {}",
                            player.m_7755_().getString());
                    return true;
                }
            }
            return false;
        });
    }
}
