// Stand-in for the game's loading overlay: in over 500 ms, loaded at 1 s, then out over 1 s.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

public class LoadingOverlay {
  private long fadeOutStart = -1;

  static long now() { return Minecraft.getInstance().millis; }
  private float fadeInAnim() { return Math.min(1, now() / 500f); }
  private boolean isReadyToFadeOut() { return fadeInAnim() >= 1; }
  private float fadeOutAnim() { return fadeOutStart == -1 ? 1 : 1 + (now() - fadeOutStart) / 1000f; }

  public void render() {
    // Loading counts as done at 1000 ms here; the game starts fading out once its resource reload
    // has finished.
    fadeOutStart = fadeOutStart == -1 && now() >= 1000 && isReadyToFadeOut() ? now() : fadeOutStart;
    float fadeOut = fadeOutAnim();
    if (fadeOut >= 2) {
      Minecraft.getInstance().overlay = null;
    } else {
      System.out.println(Minecraft.layer("loading overlay", fadeOutStart == -1 ? fadeInAnim() : 2 - fadeOut, ""));
    }
  }
}
