/*
 * Clips a bitmap to a rounded rectangle of the source's own size and traces a coloured rounded
 * border along its edge. The requested outWidth and outHeight are not used, so the output matches
 * the source dimensions.
 */
package ru.calvovel.android.tiles.util.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draw colored stroke with radius for bitmaps
 */
class RoundStrokeTransformation(val radius: Float, @ColorInt val colorInt: Int, val strokeWidthPx: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val width = toTransform.width
        val height = toTransform.height

        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)

        // Initializing Canvas
        val canvas = Canvas(result)
        val w = width.toFloat()
        val h = height.toFloat()
        val paint = Paint()
        paint.setAntiAlias(true);
        // With CLAMP tiling and no local matrix, the shader maps source pixels one to one onto the
        // canvas, which fits because the canvas has the source's size.
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP)
        paint.setShader(shader);
        val drawableRect : RectF = RectF(0F,0F,w,h)
        canvas.drawRoundRect(drawableRect, radius, radius, paint);
        val paintStroke = Paint()
        // A stroke is centred on the rectangle's edge, so about half of strokeWidthPx falls
        // outside the bitmap; a 4 px stroke shows roughly 2 px inside.
        paintStroke.style = Paint.Style.STROKE
        paintStroke.color = colorInt
        paintStroke.strokeWidth = strokeWidthPx.toFloat()

        val rectF = RectF(0F, 0F, w, h)

        canvas.drawRoundRect(rectF,radius, radius, paintStroke)
        return BitmapResource.obtain(result, pool)?.get()
    }

    /**
     * The class name, radius, colour and width go into the disk cache key, so they separate cached
     * results.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // No separator sits between the class name and the radius; a radius of 8.0, colour 255 and
        // width 2 give the name followed by "8.0 _255 _2".
        messageDigest.update(
            "${RoundStrokeTransformation::class.java.name}$radius _$colorInt _$strokeWidthPx".toByteArray(Charsets.UTF_8)
        )
    }
}
