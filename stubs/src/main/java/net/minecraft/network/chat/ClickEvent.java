// Stand-in for the game's click events.
package net.minecraft.network.chat;

public interface ClickEvent {
  record OpenUrl(java.net.URI uri) implements ClickEvent {
  }
}
