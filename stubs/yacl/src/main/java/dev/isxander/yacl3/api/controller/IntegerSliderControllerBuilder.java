// Stand-in for the config library's integer slider: typed numbers go to a step in range.
package dev.isxander.yacl3.api.controller;

public class IntegerSliderControllerBuilder extends ControllerBuilder<Integer> {
  int min, max;

  public static IntegerSliderControllerBuilder create(dev.isxander.yacl3.api.Option<Integer> option) { return new IntegerSliderControllerBuilder(); }
  public IntegerSliderControllerBuilder range(Integer min, Integer max) { this.min = min; this.max = max; return this; }

  public IntegerSliderControllerBuilder step(Integer step) {
    parser = word -> Math.clamp(min + Math.round((Integer.parseInt(word) - min) / (float) step) * step, min, max);
    return this;
  }
}
