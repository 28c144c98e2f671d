// Stand-in for Fabric Loader's launcher and Mixin service.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launch extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
  static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  static IConsumer<MixinEnvironment.Phase> phases;

  record Key(String name) implements IPropertyKey {}

  public static void main(String[] args) throws Exception {
    MixinBootstrap.init();
    for (java.net.URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
      var mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
      FabricLoader.getInstance().mods.add(mod);
      // Takes each mixins entry as a config name; fabric.mod.json also allows objects that give a
      // config and an environment.
      if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
    }
    // Mixin applies configs from the DEFAULT phase on, and client mixins on the client side
    phases.accept(MixinEnvironment.Phase.DEFAULT);
    // The side is fixed to client; Fabric sets it from the environment the game runs in.
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    var transformer = ((Launch) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    // Defines and mixes the game's and mods' classes; the JDK, Mixin, ASM, Gson and the loader are shared
    ClassLoader loader = new ClassLoader(Launch.class.getClassLoader()) {
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        var loaded = findLoadedClass(name);
        var url = getParent().getResource(name.replace('.', '/') + ".class");
        if (loaded != null || url == null || url.getProtocol().equals("jrt") || name.matches("(org\\.(spongepowered|objectweb)|com\\.(llamalad7|google\\.gson)|net\\.fabricmc\\.(api|loader))\\..*")) {
          return loaded != null ? loaded : super.loadClass(name, resolve);
        }
        try (InputStream in = url.openStream()) {
          byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
          return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }
    };
    com.llamalad7.mixinextras.MixinExtrasBootstrap.init(); // after the transformer, which it hooks into
    for (JsonObject mod : FabricLoader.getInstance().mods) {
      if (mod.has("entrypoints")) {
        // Runs only main entry points given as strings; Fabric also accepts object entries and, on
        // a client, runs client entry points too.
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
          ((ModInitializer) loader.loadClass(entry.getAsString()).getConstructor().newInstance()).onInitialize();
        }
      }
    }
    loader.loadClass("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) args);
  }

  public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phases) { Launch.phases = phases; }
  protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
  public String getName() { return "Launch"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
  public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

  public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) throw new ClassNotFoundException(name);
      ClassNode node = new ClassNode();
      new ClassReader(in).accept(node, flags);
      return node;
    }
  }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
  public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
}
