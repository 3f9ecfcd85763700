// Stand-in for DiscreteSeekBar's ThumbDrawable (org.adw.library.widgets.discreteseekbar), a library that no
// registry serves: a filled circle in the colour of its state list.
package org.adw.library.widgets.discreteseekbar.internal.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class ThumbDrawable(private var colors: ColorStateList, private val size: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColorStateList(colors: ColorStateList) {
        this.colors = colors
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        paint.color = colors.getColorForState(state, colors.defaultColor)
        val b = bounds
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(b.width(), b.height()) / 2f, paint)
    }

    override fun isStateful(): Boolean = colors.isStateful

    override fun onStateChange(state: IntArray): Boolean {
        invalidateSelf()
        return true
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
