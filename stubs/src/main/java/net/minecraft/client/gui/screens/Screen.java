// Stand-in for the game's screen, as text; it may take the lines typed.
package net.minecraft.client.gui.screens;

public abstract class Screen {
  public abstract String render();

  public boolean input(String line) { return false; }
}
