/*
 * Holds one opaque-black SolidColor brush, built once when the class loads and shared by every
 * reader of blackBrush.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import org.jetbrains.annotations.NotNull;

public final class BlackBrushHolder {

    @NotNull
    public static final SolidColor blackBrush = new SolidColor(Color.Companion.getBlack_0d7_KjU(), null);
}
