/*
 * Single-method source that hands back a non-null Bitmap on request.
 */
package xyz.dramenia.ui;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface ImageSource2 {
   @NotNull
   Bitmap getBitmap();
}
