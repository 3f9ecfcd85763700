/*
 * A text style: a font size, a shape, and a way to derive a Typeface from a given one.
 */
package xyz.dramenia.ui;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;

public interface FeedbackFont {
    int STABLE = 0;

    int getFontSize();

    @NotNull
    Typeface withTypeface(@NotNull Typeface typeface);

    @NotNull
    CornerRadius2 getShape();
}
