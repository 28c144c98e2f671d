// Stand-in for Brigadier's builder and node; one with a type is an argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.*;

public class LiteralArgumentBuilder<S> {
  public java.util.List<LiteralArgumentBuilder<S>> children = new java.util.ArrayList<>();
  public String name;
  public Function<String, ?> type;
  public ToIntFunction<CommandContext<S>> command;

  public LiteralArgumentBuilder(String name, Function<String, ?> type) { this.name = name; this.type = type; }
  /**
   * Same-named children are kept apart; Brigadier merges a child into an existing one of that
   * name.
   */
  public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }
  public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
}
