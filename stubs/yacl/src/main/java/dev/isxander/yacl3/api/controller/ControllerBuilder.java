// Stand-in for the config library's controller builder.
package dev.isxander.yacl3.api.controller;

import java.util.function.Function;
import net.minecraft.network.chat.Component;

/**
 * Unlike the library's controller builder interface, this is a class that keeps the parser and
 * formatter in public fields.
 */
public abstract class ControllerBuilder<T> {
  public Function<String, T> parser;
  public Function<T, Component> formatter;

  public ControllerBuilder<T> formatValue(Function<T, Component> formatter) { this.formatter = formatter; return this; }
}
