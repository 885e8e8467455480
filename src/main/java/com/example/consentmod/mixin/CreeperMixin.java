package com.example.consentmod.mixin;

import com.example.consentmod.ConsentMod;
import com.example.consentmod.client.ClientHelper;

import java.util.UUID;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public class CreeperMixin {

    /**
     * Intercept explodeCreeper() at the very start.
     *
     * Possible creeper states:
     *  1. grantedConsent  → player said YES  → let the explosion run normally
     *  2. deniedConsent   → player said NO   → let the explosion run; the
     *                        explosion event handler strips the player
     *                        from the affected entities, so they survive unharmed
     *  3. waiting         → already asked    → keep cancelling
     *  4. neither         → fresh request    → cancel, open GUI (client only)
     */
    @Inject(
        method = "explodeCreeper",
        at = @At("HEAD"),
        cancellable = true
    )
    private void consentMod$onExplodeCreeper(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a Creeper subtype at compile
        // time.
        Creeper creeper = (Creeper) (Object) this;

        // Only intercept on the logical server side
        if (creeper.f_19853_.m_5776_()) return;

        UUID id = creeper.m_142081_();

        // ── Resolved: player said YES ──
        if (ConsentMod.grantedConsent.remove(id)) {
            return; // fall through — explosion proceeds
        }

        // ── Resolved: player said NO ──
        // The explosion still runs; the player is protected by ConsentEventHandler.
        if (ConsentMod.deniedConsent.remove(id)) {
            return; // fall through — explosion proceeds
        }

        // ── Already waiting ──
        if (ConsentMod.waitingForConsent.contains(id)) {
            // Keep cancelling every attempt until an answer arrives.
            ci.cancel();
            return;
        }

        // ── Dedicated server: no one to ask → explosion proceeds ──
        if (FMLEnvironment.dist != Dist.CLIENT) return;

        // ── New request ──
        ci.cancel(); // stop the explosion for now
        // Register before opening the screen so that handleResponse and m_7379_ find the UUID in
        // waitingForConsent.
        ConsentMod.waitingForConsent.add(id);
        ConsentMod.LOGGER.debug("[ConsentMod] Creeper {} wants to explode \u2014 asking for consent.", id);

        ClientHelper.openConsentScreen(id);
    }
}
