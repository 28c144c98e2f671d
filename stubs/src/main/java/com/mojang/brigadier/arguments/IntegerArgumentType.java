// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType {
  /**
   * Gives a parser function, where Brigadier returns an IntegerArgumentType.
   */
  public static java.util.function.Function<String, Integer> integer(int min, int max) { return word -> com.mojang.brigadier.CommandDispatcher.inRange(Integer.valueOf(word), min, max); }
  public static int getInteger(CommandContext<?> context, String name) { return (int) context.arguments().get(name); }
}
