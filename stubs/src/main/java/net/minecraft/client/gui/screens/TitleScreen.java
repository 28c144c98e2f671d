// Stand-in for the game's title screen: fades in over 2 s.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

public class TitleScreen extends Screen {
  private long fadeInStart = -1;

  public String render() {
    long now = Minecraft.getInstance().millis;
    fadeInStart = fadeInStart == -1 ? now : fadeInStart;
    return Minecraft.layer("title screen", fadeIn(now - fadeInStart), "");
  }

  private float fadeIn(long elapsed) { return Math.min(1, elapsed / 2000f); }
}
