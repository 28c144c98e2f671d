// Stand-in for the config library's enum controller.
package dev.isxander.yacl3.api.controller;

public class EnumControllerBuilder<E extends Enum<E>> extends ControllerBuilder<E> {
  public static <E extends Enum<E>> EnumControllerBuilder<E> create(dev.isxander.yacl3.api.Option<E> option) { return new EnumControllerBuilder<>(); }

  public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
    // Unlike the library's cycling button, this takes a typed name and upper-cases it; an unknown
    // name makes Enum.valueOf throw.
    parser = word -> Enum.valueOf(enumClass, word.toUpperCase());
    return this;
  }
}
