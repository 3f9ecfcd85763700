/*
 * Rounded bitmap drawable for API 21 and above. It places the bitmap with the platform
 * Gravity.apply and reports a rounded-rectangle outline over the destination rectangle. It also
 * reads and sets the bitmap's mipmap flag, treating a missing bitmap as having no mipmap.
 */
package rounded.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

@RequiresApi(21)
public final class GravityRoundedBitmapDrawable extends RoundedBitmapDrawable {
    @Override
    public final void gravityCompatApply(int gravity, int bitmapWidth, int bitmapHeight, Rect bounds, Rect outRect) {
        // The final 0 is the layout direction argument of Gravity.apply, which is left-to-right.
        Gravity.apply(gravity, bitmapWidth, bitmapHeight, bounds, outRect, 0);
    }

    @Override
    public final void getOutline(Outline outline) {
        // Refreshes mDstRect first so the outline follows the current bounds and gravity rather
        // than a stale rectangle.
        updateDstRect();
        outline.setRoundRect(this.mDstRect, getCornerRadius());
    }

    @Override
    public final boolean hasMipMap() {
        Bitmap bitmap = this.mBitmap;
        return bitmap != null && bitmap.hasMipMap();
    }

    @Override
    public final void setMipMap(boolean mipMap) {
        Bitmap bitmap = this.mBitmap;
        // With no bitmap the call does nothing and no redraw is requested.
        if (bitmap != null) {
            bitmap.setHasMipMap(mipMap);
            invalidateSelf();
        }
    }


    public GravityRoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
