// Stand-in for the game's key mapping: counts the clicks of its key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private int key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        ALL.add(this);
    }

    public static void click(int key) {
        for (KeyMapping mapping : ALL) if (!mapping.isUnbound() && mapping.key == key) mapping.clicks++;
    }

    public String getName() { return name; }

    public boolean isUnbound() { return key == InputConstants.UNKNOWN.getValue(); }

    /**
     * Takes effect at once in this stub; the game also needs its key lookup rebuilt after a
     * change.
     */
    public void setKey(int key) { this.key = key; }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
