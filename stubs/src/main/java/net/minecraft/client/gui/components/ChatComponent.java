// Stand-in for the game's chat.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.chat.GuiMessage;

public class ChatComponent {
  final Minecraft minecraft = Minecraft.getInstance();
  java.util.List<GuiMessage.Line> lines = new java.util.ArrayList<>();

  public boolean isChatFocused() { return minecraft.chatOpen; }
  public void addMessage(net.minecraft.network.chat.Component message) { lines.add(new GuiMessage.Line(minecraft.gui.hud.getGuiTicks(), message)); }

  public void forEachLine() {
    for (GuiMessage.Line message : lines) {
      // The game also scales this alpha by the chat opacity setting, which is left out here.
      double fade = Math.clamp((1 - (minecraft.gui.hud.getGuiTicks() - message.addedTime()) / 200.0) * 10, 0, 1);
      float alpha = isChatFocused() ? 1 : (float) (fade * fade);
      if (alpha > 0) System.out.println(Minecraft.layer("chat", alpha, message.content().getString()));
    }
  }
}
