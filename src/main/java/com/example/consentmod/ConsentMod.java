/*
 * Holds the mod's logger and the consent state shared by the creeper hook, the consent screen and
 * the explosion handler. A creeper's UUID sits in waitingForConsent until the player answers. It
 * then moves to grantedConsent or deniedConsent, and the creeper's next explosion attempt removes
 * it from that set.
 */
package com.example.consentmod;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ConsentMod.MOD_ID)
public class ConsentMod {

    public static final String MOD_ID = "consentmod";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Each set is wrapped by Collections.synchronizedSet, so every single add, remove or contains
     * call is atomic.
     */
    public static final Set<UUID> waitingForConsent = Collections.synchronizedSet(new HashSet<>());
    public static final Set<UUID> grantedConsent = Collections.synchronizedSet(new HashSet<>());
    public static final Set<UUID> deniedConsent = Collections.synchronizedSet(new HashSet<>());

    /** Players who clicked NO — their next explosion must not damage them. */
    public static final Set<UUID> playerNoExplosionDamage = Collections.synchronizedSet(new HashSet<>());

    public ConsentMod() {
        LOGGER.info("[ConsentMod] Loaded! Creepers will now ask for your consent. \ud83d\udc9a");
    }
}
