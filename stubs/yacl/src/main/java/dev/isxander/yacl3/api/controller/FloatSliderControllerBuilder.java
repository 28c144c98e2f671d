// Stand-in for the config library's float slider: typed numbers go to a step in range.
package dev.isxander.yacl3.api.controller;

public class FloatSliderControllerBuilder extends ControllerBuilder<Float> {
  float min, max;

  public static FloatSliderControllerBuilder create(dev.isxander.yacl3.api.Option<Float> option) { return new FloatSliderControllerBuilder(); }
  public FloatSliderControllerBuilder range(Float min, Float max) { this.min = min; this.max = max; return this; }

  public FloatSliderControllerBuilder step(Float step) {
    parser = word -> Math.clamp(min + Math.round((Float.parseFloat(word) - min) / step) * step, min, max);
    return this;
  }
}
