// Stand-in for Forge's key registration event.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    public final List<KeyMapping> mappings = new ArrayList<>();

    /**
     * Only appends here; Forge's event adds the key to the game options.
     */
    public void register(KeyMapping key) { mappings.add(key); }
}
