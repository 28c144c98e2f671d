// Stand-in for the game's chat message.
package net.minecraft.client.multiplayer.chat;

public class GuiMessage {
  public record Line(int addedTime, net.minecraft.network.chat.Component content) {
  }
}
