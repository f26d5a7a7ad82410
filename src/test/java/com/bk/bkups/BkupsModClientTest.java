/*
 * Drives the mod through Main's text actions and checks the captured standard output, the open
 * screen and the bkups.json file. loadMod starts the mod once and sends System.out into OUT.
 * Before each test, reset logs out, closes any screen, unbinds every key and empties OUT, so
 * results don't depend on test order.
 */
package com.bk.bkups;

import static net.minecraft.client.main.Main.KEYS;
import static org.junit.jupiter.api.Assertions.*;

import com.bk.bkups.client.ConfigScreen;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BkupsModClientTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private final Minecraft client = Minecraft.getInstance();
    /**
     * The config file in the Forge config directory, which tests delete or overwrite before
     * loading.
     */
    private final Path file = FMLPaths.CONFIGDIR.get().resolve("bkups.json");

    @BeforeAll
    static void loadMod() {
        Main.start();
        // Autoflush is on so each printed line is in OUT when a test reads it.
        System.setOut(new PrintStream(OUT, true));
    }

    @BeforeEach
    void reset() {
        play("logout");
        client.screen = null;
        // A key code of -1 leaves every mapping unbound until a test binds it.
        KEYS.mappings.forEach(key -> key.setKey(-1));
        OUT.reset();
    }

    private static void play(String... actions) {
        for (String action : actions) Main.act(action);
    }

    @Test
    void keysAreRegisteredUnboundWithNamesInTheLanguageFile() throws Exception {
        String lang = new String(getClass().getResourceAsStream("/assets/bkups/lang/en_us.json").readAllBytes());
        // Exactly two mappings, each unbound and each named in the language file as a quoted key.
        assertEquals(2, KEYS.mappings.size());
        for (KeyMapping key : KEYS.mappings) assertTrue(key.isUnbound() && lang.contains('"' + key.getName() + '"'));
    }

    @Test
    void quickBackupSendsBkInSingleplayerOrAsAdminUntilLogout() {
        // Presses come while unbound, logged out, on a server before and after admin, and after a
        // logout that should drop admin.
        play("join singleplayer", "press 66", "bind key.bkups.quick_backup 66", "logout", "press 66",
                "join server", "press 66", "admin", "press 66", "logout", "join server", "press 66", "join singleplayer");
        // A direct click skips act, so no tick follows it; the next press queues a second click
        // and then posts a tick.
        KeyMapping.click(66);
        play("press 66");
        assertEquals(3, OUT.toString().lines().filter("Server received command: bk"::equals).count());
    }

    @Test
    void openConfigShowsTheScreenOverTheBareGameOnlyAndDoneSavesIt() throws Exception {
        // With no file, the screen starts from defaults.
        Files.deleteIfExists(file);
        play("bind key.bkups.open_config 79", "press 79");
        ConfigScreen open = assertInstanceOf(ConfigScreen.class, client.screen);
        // Pressing the key again while the config screen is open must leave that same screen.
        play("press 79");
        assertSame(open, client.screen);
        // Indexes follow init's widget order; box 3 is emptied, which is no number, so its option
        // keeps its value, and index 19 is expected to be Done.
        play("click 0", "type 1 15", "type 3", "click 19");
        ModConfig saved = ModConfig.load();
        assertFalse(saved.autoEnabled);
        assertEquals(15, saved.backupIntervalMinutes);
        assertEquals(30, saved.minExitMinutes);
        // Done returns to the parent, which is null because reset cleared the screen.
        assertNull(client.screen);
    }

    @Test
    void configLoadFallsBackToDefaultsAndClampsHandEdits() throws Exception {
        Gson pretty = new GsonBuilder().setPrettyPrinting().create();
        ModConfig expected = new ModConfig();
        // Null means no file and "" means an empty one; either way load must rewrite the file as
        // pretty-printed defaults, and content is the failure message.
        for (String content : new String[] {null, ""}) {
            if (content == null) Files.deleteIfExists(file);
            else Files.writeString(file, content);
            ModConfig.load();
            assertEquals(pretty.toJson(expected), Files.readString(file), content);
        }
        // Broken JSON gives defaults, yet the file must still hold "Alex", so load doesn't
        // overwrite it.
        Files.writeString(file, "{\"admins\": [\"Alex\"], \"autoEnabled\": fal");
        assertEquals(pretty.toJson(expected), pretty.toJson(ModConfig.load()));
        assertTrue(Files.readString(file).contains("Alex"));
        Files.writeString(file, """
                {"backupIntervalMinutes": 0, "storageLimit": 0, "trashLimit": 0, "reminderHours": 0,
                "minExitMinutes": -1, "admins": null, "backupPath": "", "storageType": "GB",
                "compression": "zip", "trashType": null}""");
        expected.trashLimit = 1;
        expected.minExitMinutes = 0;
        // Only trashLimit 1 and minExitMinutes 0 differ from the defaults, so every other
        // out-of-range or empty entry falls back to its default.
        assertEquals(pretty.toJson(expected), pretty.toJson(ModConfig.load()));
    }
}
