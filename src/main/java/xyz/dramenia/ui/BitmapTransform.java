/*
 * Single-method contract that maps a non-null Bitmap to a non-null Bitmap result.
 */
package xyz.dramenia.ui;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface BitmapTransform {
   @NotNull
   Bitmap transform(@NotNull Bitmap bitmap);
}
