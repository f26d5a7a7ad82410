// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Object> renderables = new ArrayList<>();
    public final Component title;
    protected final Font font = new Font();
    protected Minecraft minecraft;
    /**
     * Fixed here; the game sets width and height from the window on init.
     */
    protected int width = 320;
    protected int height = 240;

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        init();
    }

    protected void init() {}

    protected <T> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void onClose() { minecraft.setScreen(null); }
}
