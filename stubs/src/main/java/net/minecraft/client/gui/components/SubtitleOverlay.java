// Stand-in for the game's subtitles: each dims for 3 s, then is dropped.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;

public class SubtitleOverlay {
  java.util.Map<String, Long> shown = new java.util.LinkedHashMap<>();

  public void add(String sound) { shown.put(sound, Minecraft.getInstance().millis); }

  public void render() {
    long now = Minecraft.getInstance().millis;
    shown.values().removeIf(start -> now - start >= 3000);
    shown.forEach((sound, start) -> System.out.println(Minecraft.layer("subtitle", fade(now - start), sound)));
  }

  private float fade(long age) { return 1 - 0.7f * age / 3000; }
}
