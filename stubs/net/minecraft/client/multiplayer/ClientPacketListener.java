// Stand-in for the connection; prints what the server receives.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void sendCommand(String command) {
        System.out.println("Server received command: " + command);
    }
}
