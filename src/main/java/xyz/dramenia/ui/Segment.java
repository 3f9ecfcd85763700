/*
 * Immutable pair of an integer index and an optional RatingMessages parent, which may be null.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.Nullable;

public final class Segment {
   public final int index;
   @Nullable
   public final RatingMessages parent;

   public Segment(int index, @Nullable RatingMessages parent) {
      this.index = index;
      this.parent = parent;
   }
}
