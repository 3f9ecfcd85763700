/*
 * Produces a copy of a bitmap with rounded corners by drawing it through a clamped shader into a
 * new bitmap of the same size and config.
 */
package ru.calvovel.android.tiles.viewholder.ext

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import androidx.annotation.Px

fun Bitmap.roundCorners(@Px radiusPx: Float): Bitmap {
    require(radiusPx > -1)
    // A zero radius, or a bitmap with no config, returns the receiver itself rather than a copy.
    if (radiusPx == 0f) return this
    val shader = BitmapShader(this, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val output = Bitmap.createBitmap(
        width,
        height,
        config ?: return this
    ) ?: return this
    val canvas = Canvas(output)
    val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
    val paint = Paint()
    paint.isAntiAlias = true
    paint.shader = shader
    canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint)
    return output
}
