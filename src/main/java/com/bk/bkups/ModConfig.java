package com.bk.bkups;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

// Handles saving and loading the config file in the config folder.
// If the file is missing or can't be read, we fall back to defaults.
public class ModConfig {
    /**
     * Resolved once when the class loads, inside the loader's config directory.
     */
    private static final File CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("bkups.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Players who have admin access.
    public List<String> admins = new ArrayList<>();

    // Whether auto-backups run on a timer in the background.
    public boolean autoEnabled = true;

    // How often auto-backup fires, in minutes.
    public int backupIntervalMinutes = 60;

    // Whether a backup is offered on exit.
    public boolean exitEnabled = true;

    // Minimum minutes since the last backup before an exit backup is offered.
    public int minExitMinutes = 30;

    // Whether the in-game reminder should show.
    public boolean reminderEnabled = true;

    // How many hours before the reminder shows again.
    public int reminderHours = 3;

    // Maximum storage the backups folder is allowed to use.
    public int storageLimit = 5;

    // Which unit "storageLimit" is measured in: "gb" or "backups".
    public String storageType = "gb";

    // Folder where backups are stored.
    public String backupPath = "bkups";

    // Whether deleted files go to the trash instead of being permanently removed.
    public boolean trashEnabled = true;

    // How long trashed files get to live before they are deleted.
    public int trashLimit = 24;

    // Unit for trashLimit, e.g. "hours".
    public String trashType = "hours";

    // Compression mode: "fast" or "heavy".
    public String compression = "fast";

    // Hide manual-backup toasts
    public boolean hideManual = false;

    // Play the manual-backup completion sound
    public boolean soundManual = true;

    // Hide auto-backup toasts
    public boolean hideAuto = false;

    // Play the auto-backup completion sound
    public boolean soundAuto = true;

    public boolean showProgress = true; // Show backup progress
    
    // Pause button layout index
    public int pauseButtonLayout = 0;

    // Loads the file from disk, or creates a fresh one if it doesn't exist yet.
    public static ModConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Fields missing from the JSON keep the defaults from the field initialisers, so
                // older files gain new options on load.
                ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                // Writes a fresh default file over the empty one so the next load finds valid
                // JSON.
                if (loaded == null) {
                    // Gson returns null for an empty file.
                    BkupsMod.LOGGER.warn("[Bkups] bkups.json returned null, using defaults.");
                    ModConfig def = new ModConfig();
                    def.save();
                    return def;
                }
                // Runs only on values read from disk; the defaults already pass every check.
                loaded.validate();
                return loaded;
            } catch (IOException | JsonParseException e) {
                BkupsMod.LOGGER.error("[Bkups] Could not load config, using defaults.", e);
                return new ModConfig();
            }
        }
        // Reached only when the file is missing; writes the defaults to a new file.
        ModConfig config = new ModConfig();
        config.save();
        return config;
    }

    // Just clamps any bad values back to safe defaults if someone edited the JSON by hand.
    private void validate() {
        // Out-of-range numbers get their usual default back, except trashLimit and minExitMinutes,
        // which are raised to their lowest allowed value.
        if (backupIntervalMinutes < 1) backupIntervalMinutes = 60;
        if (storageLimit < 1) storageLimit = 5;
        if (trashLimit < 1) trashLimit = 1;
        if (reminderHours < 1) reminderHours = 3;
        if (minExitMinutes < 0) minExitMinutes = 0;
        if (admins == null) admins = new ArrayList<>();
        if (backupPath == null || backupPath.isEmpty()) backupPath = "bkups";
        // Any unknown unit falls back to "gb"; matching is case-sensitive, so "GB" is also
        // replaced.
        if (storageType == null || (!storageType.equals("gb") && !storageType.equals("backups")))
            storageType = "gb";
        if (compression == null || (!compression.equals("fast") && !compression.equals("heavy")))
            compression = "fast";
        // Unlike storageType and compression, any non-null trashType is kept as written.
        if (trashType == null) trashType = "hours";
    }

    // Writes the current values to disk so they survive a restart.
    public void save() {
        // FileWriter truncates first, so a failure while writing can leave a partial file that the
        // next load rejects.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            BkupsMod.LOGGER.error("[Bkups] Could not save config.", e);
        }
    }
}
