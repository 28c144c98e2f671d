// Stand-in for the config library's category, its own builder.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

/**
 * Collects a name and option groups in call order; build() returns it unchecked, unlike YACL,
 * whose builder rejects a missing name.
 */
public class ConfigCategory {
  Component name;
  java.util.List<OptionGroup> groups = new java.util.ArrayList<>();

  public static ConfigCategory createBuilder() { return new ConfigCategory(); }
  public ConfigCategory name(Component name) { this.name = name; return this; }
  public ConfigCategory group(OptionGroup group) { groups.add(group); return this; }
  public ConfigCategory build() { return this; }
}
