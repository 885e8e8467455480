/*
 * Modal dialog asking whether one creeper may hurt the player, with YES and NO buttons that both
 * go through handleResponse. That method takes the creeper's UUID out of waitingForConsent and
 * files it under grantedConsent or deniedConsent. On NO it also flags the local player, and in
 * both cases it then calls m_91152_ with null. A call to m_7379_ while the creeper is still
 * waiting takes the same NO path.
 */
package com.example.consentmod.client;

import com.example.consentmod.ConsentMod;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ConsentScreen extends Screen {

    // The creeper waiting for a response
    private final UUID creeperUUID;

    // Dialog dimensions
    private static final int BOX_W = 360;
    private static final int BOX_H = 130;

    /**
     * Incremented once per m_6305_ call, not per game tick, and only used to time the title flash.
     */
    private int tickCounter = 0;

    public ConsentScreen(UUID creeperUUID) {
        super(new TextComponent("Creeper Consent"));
        this.creeperUUID = creeperUUID;
    }

    // ─── Layout ───

    @Override
    protected void m_7856_() {
        // Buttons are placed around the centre: YES spans cx-120 to cx-10 and NO spans cx+10 to
        // cx+120, leaving a 20-unit gap, both at cy+45. For a 480x270 area YES starts at x=120,
        // y=180.
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;

        // ── YES Button (left of centre) ──
        this.m_142416_(new Button(
                cx - 120, cy + 45, 110, 24,
                new TextComponent("  \u2714  YES  ")
                        .m_130944_(ChatFormatting.BOLD, ChatFormatting.GREEN),
                btn -> handleResponse(true)
        ));

        // ── NO Button (right of centre) ──
        this.m_142416_(new Button(
                cx + 10, cy + 45, 110, 24,
                new TextComponent("  \u2718  NO  ")
                        .m_130944_(ChatFormatting.BOLD, ChatFormatting.RED),
                btn -> handleResponse(false)
        ));
    }

    // ─── Logic ───

    private void handleResponse(boolean consent) {
        // Removing the UUID first means a later m_7379_ call finds nothing pending and falls
        // through to super instead of recording NO a second time.
        ConsentMod.waitingForConsent.remove(creeperUUID);
        if (consent) {
            ConsentMod.grantedConsent.add(creeperUUID);
        } else {
            ConsentMod.deniedConsent.add(creeperUUID);
            // Flag the local player — their next explosion must not hurt them
            Minecraft mc = Minecraft.m_91087_();
            // If f_91074_ is null the creeper is still denied, but no player UUID gets the
            // protection flag.
            if (mc.f_91074_ != null) {
                ConsentMod.playerNoExplosionDamage.add(mc.f_91074_.m_142081_());
            }
        }
        this.f_96541_.m_91152_(null);
    }

    @Override
    public void m_7379_() {
        // Prevent escape from closing without choosing (default to denied)
        if (ConsentMod.waitingForConsent.contains(creeperUUID)) {
            // Records the denial and flags the player exactly as a NO click would; the return
            // keeps super from running.
            handleResponse(false);
            return;
        }
        super.m_7379_();
    }

    // ─── Rendering ───

    @Override
    public void m_7333_(PoseStack poseStack) {
        // Dark overlay
        m_93172_(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xAA000000);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        tickCounter++;

        // The overlay is painted first so the box, border and text drawn afterwards cover it.
        m_7333_(poseStack);

        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;
        // With BOX_W 360 and BOX_H 130 on a 480x270 area, boxX = 240-180 = 60 and boxY = 135-65 =
        // 70, so the box spans x 60 to 420 and y 70 to 200.
        int boxX = cx - BOX_W / 2;
        int boxY = cy - BOX_H / 2;

        // ── Background box ──
        m_93172_(poseStack, boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xFF0D0D0D);

        // ── Border ──
        int borderColor = 0xFF2ECC40; // Creeper green border
        int thickness = 2;
        // Four 2-unit strips along the top, bottom, left and right edges, all inside the box
        // bounds, drawn after the fill so they sit on it.
        m_93172_(poseStack, boxX, boxY, boxX + BOX_W, boxY + thickness, borderColor);
        m_93172_(poseStack, boxX, boxY + BOX_H - thickness, boxX + BOX_W, boxY + BOX_H, borderColor);
        m_93172_(poseStack, boxX, boxY, boxX + thickness, boxY + BOX_H, borderColor);
        m_93172_(poseStack, boxX + BOX_W - thickness, boxY, boxX + BOX_W, boxY + BOX_H, borderColor);

        // ── Flashing title ──
        boolean flashOn = (tickCounter / 10) % 2 == 0;
        // tickCounter 1 to 9 gives the bright 0xFF55FF55, 10 to 19 the border green, and 20 to 29
        // bright again.
        int titleColor = flashOn ? 0xFF55FF55 : borderColor;
        m_93215_(poseStack, this.f_96547_,
                new TextComponent("\u26A0  CREEPER ALERT  \u26A0").m_130940_(ChatFormatting.BOLD),
                cx, boxY + 12, titleColor);

        // ── Divider ──
        m_93172_(poseStack, boxX + 10, boxY + 26, boxX + BOX_W - 10, boxY + 27, 0xFF444444);

        // ── Question text ──
        m_93215_(poseStack, this.f_96547_,
                new TextComponent("Does the creeper have your consent to harm you?"),
                cx, boxY + 34, 0xFFFFFFFF);

        // ── Hint ──
        m_93215_(poseStack, this.f_96547_,
                new TextComponent("YES = full damage   |   NO = terrain destroyed, you are safe")
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC),
                cx, boxY + 48, 0xFFAAAAAA);

        // Render buttons on top
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        // A constant false, independent of creeperUUID and of every consent set.
        return false;
    }
}
