/*
 * Edits the saved mod config in-game by turning a loaded ModConfig into a Gson JSON tree, laying
 * out a widget for each primitive entry, and turning the tree back into a ModConfig to save on
 * close. Toggle buttons change the tree at once, while box text reaches it only in onClose. The
 * tree and the box map outlive each init call, so a rebuilt layout keeps earlier edits.
 */
package com.bk.bkups.client;

import com.bk.bkups.ModConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// Shows the options of bkups.json: on/off ones as buttons that flip, the rest as boxes.
public class ConfigScreen extends Screen {
    private static final Gson GSON = new Gson();
    private final Screen parent;
    private JsonObject options;
    /**
     * Maps each text box to its option key, so onClose can copy the box text back under that key.
     */
    private final Map<EditBox, String> boxes = new HashMap<>();

    public ConfigScreen(Screen parent) {
        super(Component.literal("Bkups Config"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Loaded only on the first init, so later init calls reuse the edited tree instead of
        // rereading the file.
        if (options == null) options = GSON.toJsonTree(ModConfig.load()).getAsJsonObject();
        Map<String, String> typed = new HashMap<>(); // a resize keeps what was typed
        boxes.forEach((box, name) -> typed.put(name, box.getValue()));
        // Cleared so the map holds only this layout's boxes and onClose reads each key once.
        boxes.clear();
        int slot = 0; // two columns, filled row by row
        for (String name : options.keySet()) {
            if (!options.get(name).isJsonPrimitive()) continue; // the admins list stays in the file
            // Slot 0 lands at width/2-155, y 20; slot 1 at width/2+5, y 20; slot 2 back on the
            // left at y 42.
            int x = width / 2 + (slot % 2 == 0 ? -155 : 5);
            int y = 20 + slot++ / 2 * 22;
            if (options.getAsJsonPrimitive(name).isBoolean()) {
                addRenderableWidget(Button.builder(label(name), button -> {
                    // Flips the value stored in the tree, then relabels the button from that new
                    // value.
                    options.addProperty(name, !options.get(name).getAsBoolean());
                    button.setMessage(label(name));
                }).bounds(x, y, 150, 20).build());
            } else {
                EditBox box = new EditBox(font, x, y, 150, 20, Component.literal(words(name)));
                // Text typed before the rebuild wins over the tree value.
                box.setValue(typed.getOrDefault(name, options.get(name).getAsString()));
                boxes.put(addRenderableWidget(box), name);
            }
        }
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(width / 2 - 100, height - 28, 200, 20).build());
    }

    /**
     * Puts a space before each capital and lowercases, so "backupIntervalMinutes" becomes "backup
     * interval minutes".
     */
    private static String words(String name) {
        return name.replaceAll("([A-Z])", " $1").toLowerCase();
    }

    private Component label(String name) {
        // For example, autoEnabled set to true reads "auto enabled: ON".
        return Component.literal(words(name) + ": " + (options.get(name).getAsBoolean() ? "ON" : "OFF"));
    }

    // Done and Esc both close here.
    @Override
    public void onClose() {
        // String options take any trimmed text; number options need an optional minus and one to
        // nine digits, so "15" is stored while "" or "1234567890" is not.
        boxes.forEach((box, name) -> {
            String text = box.getValue().trim();
            // A number box that holds no number keeps the old value.
            if (options.getAsJsonPrimitive(name).isString() || text.matches("-?\\d{1,9}"))
                options.addProperty(name, text);
        });
        // The number text is stored as a JSON string, which Gson reads into a numeric field when
        // it builds the ModConfig that gets saved.
        GSON.fromJson(options, ModConfig.class).save();
        minecraft.setScreen(parent);
    }
}
