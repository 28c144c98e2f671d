// Stand-in for Brigadier's float argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class FloatArgumentType {
  /**
   * Gives a parser function, where Brigadier returns a FloatArgumentType.
   */
  public static java.util.function.Function<String, Float> floatArg(float min, float max) { return word -> com.mojang.brigadier.CommandDispatcher.inRange(Float.valueOf(word), min, max); }
  public static float getFloat(CommandContext<?> context, String name) { return (float) context.arguments().get(name); }
}
