// Stand-in for Fabric API's client command builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.function.Function;

public class ClientCommands {
  public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return new LiteralArgumentBuilder<>(name, null); }
  /**
   * Returns the same builder type, where Fabric returns a RequiredArgumentBuilder.
   */
  public static LiteralArgumentBuilder<FabricClientCommandSource> argument(String name, Function<String, ?> type) { return new LiteralArgumentBuilder<>(name, type); }
}
