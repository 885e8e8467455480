// Stand-in for Minecraft's start and Forge's loading: one creeper for each answer.
package net.minecraft.client.main;

import com.example.consentmod.ConsentMod;
import com.example.consentmod.events.ConsentEventHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.world.ExplosionEvent.Detonate;

public class Main {

    /**
     * Unlike Minecraft's Main, which reads launch options, each argument here is an answer: "esc"
     * closes the screen, "yes" presses button 0, and anything else presses button 1.
     */
    public static void main(String[] answers) {
        new ConsentMod();
        Detonate.listeners.add(ConsentEventHandler::onExplosionDetonate);
        Level level = new Level(false);
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_ = new Player(level, "Steve");
        for (String answer : answers) {
            player.health = 20;
            Creeper creeper = new Creeper(level);
            creeper.m_32315_();
            var screen = minecraft.f_91080_;
            screen.m_6305_(new PoseStack(), 0, 0, 0);
            if (answer.equals("esc")) screen.m_7379_();
            else screen.buttons.get(answer.equals("yes") ? 0 : 1).press();
            creeper.m_32315_();
            System.out.printf("%s: creeper health %.0f, player health %.0f%n", answer, creeper.health, player.health);
        }
    }
}
