package ru.calvovel.android.commons.views.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Placeholder container: while the shimmer runs, a light band sweeps over its children from left
 * to right (or as the Shimmer set on it says), again and again, until stopShimmer.
 */
open class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var running = false
    private var direction = Shimmer.LEFT_TO_RIGHT
    private var highlight = HIGHLIGHT
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SWEEP_MILLIS
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    /**
     * Applies a Shimmer's alphas, direction and sweep length; null stops the sweep.
     */
    fun setShimmer(shimmer: Shimmer?) {
        if (shimmer == null) {
            stopShimmer()
            return
        }
        alpha = shimmer.baseAlpha
        direction = shimmer.direction
        highlight = Color.argb((shimmer.highlightAlpha * 255).toInt(), 255, 255, 255)
        animator.duration = shimmer.duration
        if (shimmer.autoStart) startShimmer()
    }

    fun startShimmer() {
        running = true
        if (!animator.isStarted) animator.start()
    }

    fun stopShimmer() {
        running = false
        animator.cancel()
        progress = 0f
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!animator.isStarted || width == 0 || height == 0) return
        val vertical = direction == Shimmer.TOP_TO_BOTTOM || direction == Shimmer.BOTTOM_TO_TOP
        val reversed = direction == Shimmer.RIGHT_TO_LEFT || direction == Shimmer.BOTTOM_TO_TOP
        val length = if (vertical) height.toFloat() else width.toFloat()
        val band = length / 2f
        val step = if (reversed) 1f - progress else progress
        val start = -band + (length + band) * step
        val colors = intArrayOf(Color.TRANSPARENT, highlight, Color.TRANSPARENT)
        if (vertical) {
            paint.shader = LinearGradient(0f, start, 0f, start + band, colors, null, Shader.TileMode.CLAMP)
            canvas.drawRect(0f, start, width.toFloat(), start + band, paint)
        } else {
            paint.shader = LinearGradient(start, 0f, start + band, 0f, colors, null, Shader.TileMode.CLAMP)
            canvas.drawRect(start, 0f, start + band, height.toFloat(), paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (running) animator.start()
    }

    // The sweep pauses while the view is off screen and goes on when it comes back.
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SWEEP_MILLIS = 1200L
        val HIGHLIGHT = Color.argb(90, 255, 255, 255)
    }
}
