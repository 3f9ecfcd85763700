/*
 * Tints a bitmap: draws a mutable ARGB_8888 copy into a new bitmap of equal size, then paints a
 * color over the whole canvas.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class ColorOverlayFilter(
    private val alpha: Int,
    private val color: IntValueSource
) :
    BitmapTransform {
    override fun transform(bitmap: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        canvas.drawBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true), 0f, 0f, paint)
        // alpha is multiplied by 2.55 and truncated, so 50 becomes 127.
        canvas.drawColor(Color.parseColor(color.withAlpha((alpha * 2.55f).toInt()).colorString))
        return result
    }
}
