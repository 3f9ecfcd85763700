/*
 * Wraps an integer size and exposes it raw as the radius and scaled to pixels by the system
 * density as the stroke width.
 */
package xyz.dramenia.ui;

import android.content.res.Resources;

public final class DimensionValue implements CornerRadius2 {
   public final int value;

   // Scales the value by the system display density.
   @Override
   public final float getStrokeWidth() {
      // For example, value 4 at density 2.75 gives 11.0.
      return (float)this.value * Resources.getSystem().getDisplayMetrics().density;
   }

   public DimensionValue(int value) {
      this.value = value;
   }

   @Override
   public final int getRadius() {
      return this.value;
   }
}
