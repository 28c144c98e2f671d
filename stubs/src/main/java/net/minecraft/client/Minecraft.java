// Stand-in for the game client: a console printing a frame after each line; time passes on "wait N".
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.Component;

public class Minecraft implements FabricClientCommandSource {
  static final Minecraft INSTANCE = new Minecraft();
  public final Gui gui = new Gui();
  public LoadingOverlay overlay = new LoadingOverlay();
  public long millis;
  public boolean chatOpen;
  ChatComponent chat;
  SubtitleOverlay subtitles = new SubtitleOverlay();
  Queue<Runnable> tasks = new ArrayDeque<>();
  CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

  public static class Gui {
    public Screen screen = new TitleScreen();
    public Hud hud = new Hud();

    public void setScreen(Screen screen) { this.screen = screen; }
  }

  public static class Hud {
    public int getGuiTicks() { return (int) (INSTANCE.millis / 50); }
  }

  public static Minecraft getInstance() { return INSTANCE; }
  public static String layer(String name, float alpha, String text) { return String.format(Locale.ROOT, "%s %.2f %s", name, alpha, text).strip(); }
  public void execute(Runnable task) { tasks.add(task); }
  public void sendFeedback(Component message) { chat.addMessage(message); }

  public static void main(String[] args) throws IOException {
    INSTANCE.chat = new ChatComponent();
    // Registers commands once at start with a null context, where Fabric passes a registry-backed
    // build context.
    ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(INSTANCE.dispatcher, null));
    var in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = ""; line != null; line = in.readLine()) { // an empty first line: the opening frame
      INSTANCE.input(line);
      INSTANCE.frame();
    }
  }

  void input(String line) {
    try {
      if (line.isEmpty() || gui.screen != null && gui.screen.input(line)) return;
      if (line.startsWith("/")) {
        dispatcher.execute(line.substring(1), this);
      } else if (line.matches("wait \\d+")) {
        millis += 50 * Long.parseLong(line.substring(5));
      } else if (line.startsWith("sound ")) {
        subtitles.add(line.substring(6));
      } else if (line.equals("chat")) {
        chatOpen = true;
      } else {
        chat.addMessage(Component.literal("<Player> " + line));
      }
    } catch (IllegalArgumentException e) {
      sendError(Component.literal(e.getMessage()));
    }
  }

  void frame() {
    while (!tasks.isEmpty()) tasks.poll().run();
    System.out.println("== " + millis + " ms");
    if (overlay != null) overlay.render();
    if (overlay == null && gui.screen != null) System.out.println(gui.screen.render());
    chat.forEachLine();
    subtitles.render();
    // The chat counts as open for one frame only, while in the game it stays open until closed.
    chatOpen = false;
  }
}
