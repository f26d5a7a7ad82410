package com.bk.bkups;

import com.bk.bkups.client.ConfigScreen;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

// CLIENT ONLY — kept separate from BkupsMod so client classes are only loaded on the client.
// The Dist.CLIENT value on @Mod.EventBusSubscriber keeps this class from being subscribed on servers.

@Mod.EventBusSubscriber(modid = "bkups", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BkupsModClient {

    // Whether the server has marked this player as an admin.
    public static boolean isAdmin = false;

    // Saved blur value, -1 until set.
    public static int savedBlur = -1;

    /**
     * Null until registerKeyMappings runs, so the tick handler checks for null before polling
     * these keys.
     */
    private static KeyMapping quickBackupKey;
    private static KeyMapping openConfigKey;

    // Nothing to do here; kept as an entry point.
    public static void initModBus() {}

    /**
     * Only ever sets the flag; it is cleared again on logout so admin rights never carry over to
     * the next server.
     */
    public static void handleAdminSync(boolean admin) {
        isAdmin = admin;
    }

    /**
     * Key registration fires before setup, so registerKeyMappings is subscribed through its
     * annotation; the other two listeners are attached here, and their handlers stay private.
     */
    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Tick listener to check for key presses
        TickEvent.ClientTickEvent.Post.BUS.addListener(BkupsModClient::onClientTick);

        // Reset admin status when leaving the server
        ClientPlayerNetworkEvent.LoggingOut.BUS
                .addListener(BkupsModClient::onClientDisconnect);
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Register a custom category for the keys to show them in their own section
        KeyMapping.Category bkupsCategory = KeyMapping.Category
                .register(Identifier.fromNamespaceAndPath("bkups", "key.categories.bkups"));

        // Unbound by default (UNKNOWN key), so neither action fires until the player assigns a key
        // in the controls menu.
        quickBackupKey = new KeyMapping(
                "key.bkups.quick_backup",
                InputConstants.Type.KEYSYM,
                InputConstants.UNKNOWN.getValue(),
                bkupsCategory);

        openConfigKey = new KeyMapping(
                "key.bkups.open_config",
                InputConstants.Type.KEYSYM,
                InputConstants.UNKNOWN.getValue(),
                bkupsCategory);

        event.register(quickBackupKey);
        event.register(openConfigKey);
    }

    /**
     * Each consumeClick drains one queued press, so looping handles several presses buffered
     * within a single tick.
     */
    private static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft client = Minecraft.getInstance();

        // Check for Quick Backup key (if assigned)
        while (quickBackupKey != null && quickBackupKey.consumeClick()) {
            // Presses that fail this check are still consumed and dropped, not saved for later.
            if (client.player != null && (client.hasSingleplayerServer() || isAdmin)) {
                // Send the command to the server
                client.player.connection.sendCommand("bk");
            }
        }

        // Check for Open Config key (if assigned)
        while (openConfigKey != null && openConfigKey.consumeClick()) {
            // Only opens over the bare game; presses while any other screen is open are discarded.
            if (client.screen == null) {
                // Open the config screen with no parent screen
                client.setScreen(new ConfigScreen(null));
            }
        }
    }

    private static void onClientDisconnect(ClientPlayerNetworkEvent.LoggingOut event) {
        isAdmin = false;
    }
}
