// Stand-in for the game's text, translated from the mods' assets/<id>/lang/en_us.json.
package net.minecraft.network.chat;

import java.util.*;
import net.fabricmc.loader.api.FabricLoader;

public class Component {
  static final Map<String, String> TRANSLATIONS = new HashMap<>();
  final String text;
  final List<Component> siblings = new ArrayList<>();
  Style style = new Style(null);

  static {
    for (var mod : FabricLoader.getInstance().mods) {
      var in = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
      if (in != null) TRANSLATIONS.putAll(new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(in), Map.class));
    }
  }

  Component(String text) { this.text = text; }
  public static Component literal(String text) { return new Component(text); }
  public static Component translatable(String key) { return new Component(TRANSLATIONS.getOrDefault(key, key)); }
  public Component append(Component sibling) { siblings.add(sibling); return this; }
  public Component append(String text) { return append(literal(text)); }
  public Component withStyle(java.util.function.UnaryOperator<Style> change) { style = change.apply(style); return this; }

  public String getString() {
    // Adds a click's address in angle brackets, which the game's getString leaves out.
    String out = text + (style.clickEvent() instanceof ClickEvent.OpenUrl open ? " <" + open.uri() + ">" : "");
    for (Component sibling : siblings) out += sibling.getString();
    return out;
  }
}
