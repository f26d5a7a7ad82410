// Stand-in for the game launcher: loads the mod, then plays the actions read one a line.
package net.minecraft.client.main;

import com.bk.bkups.BkupsMod;
import com.bk.bkups.BkupsModClient;
import java.util.Scanner;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Main {
    public static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();

    /**
     * Ignores args, unlike the game's own Main, which parses launch options and runs the game;
     * here each input line is replayed through act.
     */
    public static void main(String[] args) {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) act(in.nextLine().trim());
    }

    public static void start() {
        new BkupsMod();
        BkupsModClient.registerKeyMappings(KEYS);
        BkupsModClient.onClientSetup(new FMLClientSetupEvent());
    }

    public static void act(String line) {
        Minecraft client = Minecraft.getInstance();
        String[] word = line.split(" ", 3);
        switch (word[0]) {
            case "join" -> {
                client.player = new LocalPlayer();
                client.singleplayer = word[1].equals("singleplayer");
            }
            case "admin" -> BkupsModClient.handleAdminSync(true);
            case "logout" -> {
                ClientPlayerNetworkEvent.LoggingOut.BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                client.player = null;
            }
            case "bind" -> KEYS.mappings.forEach(key -> {
                if (key.getName().equals(word[1])) key.setKey(Integer.parseInt(word[2]));
            });
            case "press" -> KeyMapping.click(Integer.parseInt(word[1]));
            case "click" -> ((Button) client.screen.renderables.get(Integer.parseInt(word[1]))).onPress();
            case "type" -> ((EditBox) client.screen.renderables.get(Integer.parseInt(word[1])))
                    .setValue(word.length > 2 ? word[2] : "");
            case "close" -> client.screen.onClose();
        }
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
    }
}
