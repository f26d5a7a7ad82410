// Stand-in for the game's button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }

    /**
     * Ignores position and size; the game's builder stores them for layout.
     */
    public Button bounds(int x, int y, int width, int height) { return this; }

    public Button build() { return this; }

    public void onPress() { onPress.onPress(this); }

    public void setMessage(Component message) { this.message = message; }

    @Override
    public String toString() { return message.getString(); }

    public interface OnPress {
        void onPress(Button button);
    }
}
