// Stand-in for the game's text style; a console shows only a click's address.
package net.minecraft.network.chat;

public record Style(ClickEvent clickEvent) {
  public Style withColor(net.minecraft.ChatFormatting color) { return this; }
  public Style withUnderlined(boolean underlined) { return this; }
  public Style withClickEvent(ClickEvent clickEvent) { return new Style(clickEvent); }
}
