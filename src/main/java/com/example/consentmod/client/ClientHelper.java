/*
 * Queues creation of a ConsentScreen for the given creeper UUID onto the client through execute.
 */
package com.example.consentmod.client;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientHelper {

    public static void openConsentScreen(UUID creeperUUID) {
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> {
            // Skipped when f_91080_ already holds a ConsentScreen, so repeated requests create no
            // second dialog.
            if (!(mc.f_91080_ instanceof ConsentScreen)) {
                mc.m_91152_(new ConsentScreen(creeperUUID));
            }
        });
    }
}
