// Stand-in for the config library's option group, its own builder.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class OptionGroup {
  Component name;
  java.util.List<Option<?>> options = new java.util.ArrayList<>();

  public static OptionGroup createBuilder() { return new OptionGroup(); }
  public OptionGroup name(Component name) { this.name = name; return this; }
  public OptionGroup option(Option<?> option) { options.add(option); return this; }
  public OptionGroup build() { return this; }
}
