// Stand-in for the game's text box.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private final Component label;
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component label) { this.label = label; }

    public String getValue() { return value; }

    /**
     * Keeps any length; the game cuts text beyond its limit.
     */
    public void setValue(String value) { this.value = value; }

    @Override
    public String toString() { return label.getString() + ": " + value; }
}
