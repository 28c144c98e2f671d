// Stand-in for Fabric API's client command source.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.network.chat.Component;

public interface FabricClientCommandSource {
  void sendFeedback(Component message);

  default void sendError(Component message) { sendFeedback(message); }
}
