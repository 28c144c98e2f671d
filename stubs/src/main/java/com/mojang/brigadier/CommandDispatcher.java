// Stand-in for Brigadier's dispatcher; a syntax error is an IllegalArgumentException.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
  LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("", null);

  public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

  public int execute(String input, S source) {
    var node = root;
    Map<String, Object> arguments = new HashMap<>();
    for (String word : input.split(" ")) {
      node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
          .orElseThrow(() -> new IllegalArgumentException("Unknown: " + word));
      if (node.type != null) arguments.put(node.name, node.type.apply(word));
    }
    if (node.command == null) throw new IllegalArgumentException("Incomplete: " + input);
    return node.command.applyAsInt(new CommandContext<>(source, arguments));
  }

  public static <N extends Comparable<N>> N inRange(N value, N min, N max) {
    if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
      // Both bounds share one message; Brigadier's messages differ for too low and too high and
      // name the number type.
      throw new IllegalArgumentException("Number must be from " + min + " to " + max + ", found " + value);
    }
    return value;
  }
}
