// Stand-in for the config library's option, its own builder.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class Option<T> {
  Component name;
  boolean available = true;
  ControllerBuilder<T> controller;
  T defaultValue;
  T pending;
  Consumer<T> setter;
  java.util.List<OptionEventListener<T>> listeners = new java.util.ArrayList<>();

  public static <T> Option<T> createBuilder() { return new Option<>(); }
  public Option<T> name(Component name) { this.name = name; return this; }
  /**
   * The description is dropped; YACL keeps it for the screen.
   */
  public Option<T> description(OptionDescription description) { return this; }
  public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) { this.controller = controller.apply(this); return this; }

  public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
    this.defaultValue = defaultValue;
    this.setter = setter;
    pending = getter.get();
    return this;
  }

  public Option<T> available(boolean available) { this.available = available; return this; }
  public Option<T> build() { return this; }
  public void setAvailable(boolean available) { this.available = available; }
  public T pendingValue() { return pending; }
  public void addEventListener(OptionEventListener<T> listener) { listeners.add(listener); }
  void fire(OptionEventListener.Event event) { listeners.forEach(listener -> listener.onEvent(this, event)); }

  void requestSet(String word) {
    pending = word == null ? defaultValue : controller.parser.apply(word);
    fire(OptionEventListener.Event.STATE_CHANGE);
  }

  void applyValue() { setter.accept(pending); }
  String shown() { return name.getString() + ": " + controller.formatter.apply(pending).getString() + (available ? "" : " (unavailable)"); }
}
