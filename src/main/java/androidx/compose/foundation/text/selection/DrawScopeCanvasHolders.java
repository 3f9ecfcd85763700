package androidx.compose.foundation.text.selection;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

import org.jetbrains.annotations.Nullable;

/**
 * Shared mutable holders for a draw scope, bitmap and canvas; all start null and nothing here sets
 * them.
 */
public final class DrawScopeCanvasHolders {

    @Nullable
    public static CanvasDrawScope c;

    @Nullable
    public static ImageBitmap a;

    @Nullable
    public static Canvas b;

}
