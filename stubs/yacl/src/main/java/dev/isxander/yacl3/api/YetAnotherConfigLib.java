// Stand-in for the config library, its own builder, and the text screen it generates.
package dev.isxander.yacl3.api;

import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
  Component title;
  java.util.List<ConfigCategory> categories = new java.util.ArrayList<>();
  Runnable saveFunction;

  public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }
  public YetAnotherConfigLib title(Component title) { this.title = title; return this; }
  public YetAnotherConfigLib category(ConfigCategory category) { categories.add(category); return this; }
  public YetAnotherConfigLib save(Runnable saveFunction) { this.saveFunction = saveFunction; return this; }
  public YetAnotherConfigLib build() { return this; }
  Stream<Option<?>> options() { return categories.stream().flatMap(c -> c.groups.stream()).flatMap(g -> g.options.stream()); }

  /**
   * Unlike the library, which builds a graphical screen of widgets, this stub returns a plain text
   * screen that renders lines and takes typed commands.
   */
  public Screen generateScreen(Screen parent) {
    options().forEach(option -> option.fire(OptionEventListener.Event.INITIAL));
    return new Screen() {
      public String render() {
        String out = title.getString();
        for (ConfigCategory category : categories) {
          out += "\n " + category.name.getString();
          for (OptionGroup group : category.groups) {
            out += "\n  " + group.name.getString();
            for (Option<?> option : group.options) out += "\n   " + option.shown();
          }
        }
        return out;
      }

      public boolean input(String line) {
        var words = line.split(" ", 2);
        boolean reset = words[0].equals("reset");
        var option = options().filter(o -> words.length > 1 && o.name.getString().toLowerCase().replace(' ', '_').equals(words[reset ? 1 : 0])).findFirst().orElse(null);
        if (line.equals("save")) {
          options().forEach(Option::applyValue);
          saveFunction.run();
        } else if (line.equals("close")) {
          Minecraft.getInstance().gui.setScreen(parent);
        } else if (option == null) {
          return false;
        } else if (!option.available) {
          throw new IllegalArgumentException("Refused: " + line);
        } else {
          option.requestSet(reset ? null : words[1]);
        }
        return true;
      }
    };
  }
}
