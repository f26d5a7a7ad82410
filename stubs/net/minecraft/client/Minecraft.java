// Stand-in for the game client; draws a screen as text.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Screen screen;
    public boolean singleplayer;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * The game checks for a running integrated server; this stub needs a player and the flag.
     */
    public boolean hasSingleplayerServer() { return player != null && singleplayer; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.init(this);
        System.out.println(screen.title.getString());
        for (int i = 0; i < screen.renderables.size(); i++) System.out.println(i + ": " + screen.renderables.get(i));
    }
}
