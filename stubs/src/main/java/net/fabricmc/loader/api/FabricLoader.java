// Stand-in for Fabric Loader; the game's folder is the working directory.
package net.fabricmc.loader.api;

public class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();
  public final java.util.List<com.google.gson.JsonObject> mods = new java.util.ArrayList<>();

  public static FabricLoader getInstance() { return INSTANCE; }
  public boolean isModLoaded(String id) { return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id)); }
  public java.nio.file.Path getConfigDir() { return java.nio.file.Path.of("config").toAbsolutePath(); }
}
