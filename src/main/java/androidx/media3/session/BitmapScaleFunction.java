/*
 * Shrinks a decoded bitmap so neither side exceeds loader.b, keeping its aspect ratio. If loader.c
 * is set, the result is then passed through BitmapUtil.makeShared.
 */
package androidx.media3.session;

import android.graphics.Bitmap;

import androidx.media3.datasource.BitmapUtil;

import com.google.common.base.Function;

public final class BitmapScaleFunction implements Function {
    public final SizeLimitedBitmapLoader loader;

    public BitmapScaleFunction(SizeLimitedBitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply( Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        int width = bitmap.getWidth();
        SizeLimitedBitmapLoader loader = this.loader;
        int maxSize = loader.b;
        // Bitmaps within the limit on both sides pass through unscaled. For example, a 4000x3000
        // bitmap with a limit of 1000 gets scale min(0.25, 0.333) = 0.25 and becomes 1000x750.
        if (width > maxSize || bitmap.getHeight() > maxSize) {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // Scale both sides by the same factor so the aspect ratio is kept.
            float scale = Math.min(maxSize / bitmapWidth, maxSize / bitmapHeight);
            // Casting to int drops fractional pixels, and true asks for filtered scaling.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * scale), (int) (bitmapHeight * scale), true);
        }
        return loader.c ? BitmapUtil.makeShared(bitmap) : bitmap;
    }
}
