package ui.animation;

import android.view.animation.Interpolator;

/**
 * Base class for {@link android.view.animation.Interpolator}s based on an array of float values.
 * Input value x will be mapped to a pair of adjacent array elements, a and b. These elements are
 * then interpolated using interpolation between a and b to find a logical y value.
 */
public abstract class FloatArrayInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public FloatArrayInterpolator(float[] values) {
    this.values = values;
    // The x spacing between samples. values needs at least two elements: 5 values give a step of
    // 0.25.
    this.step = 1.0f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float x) {
    // The ends are pinned to exactly 0 and 1, whatever the first and last samples hold.
    if (x >= 1.0f) {
      return 1.0f;
    }
    if (x <= 0f) {
      return 0f;
    }

    // Capping at length - 2 keeps position + 1 in range. With 5 values and x = 0.6: position 2,
    // quantized 0.5, weight 0.4.
    int position = Math.min((int) (x * (values.length - 1)), values.length - 2);
    float quantized = position * step;
    float diff = x - quantized;
    float weight = diff / step;

    return values[position] + weight * (values[position + 1] - values[position]);
  }
}
