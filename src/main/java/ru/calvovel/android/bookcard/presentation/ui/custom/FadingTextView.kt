/*
 * Shows text capped at maxLines and, when text runs past that cap, fades the last visible line
 * out. expand lifts the cap by setting maxLines to Int.MAX_VALUE, and limitToMaxLines sets it
 * back. onDraw finds the area of the last visible line and stretches it upward. It then scales a
 * unit-height gradient onto that area and erases the text through it inside an offscreen layer.
 */
package ru.calvovel.android.bookcard.presentation.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView

class FadingTextView : AppCompatTextView {

    private val fadeBounds = RectF()
    private val selectionPath = Path()
    private val gradientMatrix = Matrix()
    private val fadePaint = Paint()
    /**
     * Spans y 0 to 0.8 in local units, so once scaled, the rect is fully erased from 80% of its
     * height down, and CLAMP holds that past the end; its colour is read once, at construction.
     */
    private val fadeGradient = LinearGradient(
        0f,
        0f,
        0f,
        GRADIENT_END_Y_COORDINATE,
        Color.TRANSPARENT,
        currentTextColor,
        Shader.TileMode.CLAMP
    )

    init {
        fadePaint.shader = fadeGradient
        // DST_OUT keeps only the already-drawn text, removing it in proportion to the gradient's
        // alpha, so the top stays and the bottom vanishes.
        fadePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun expand() {
        maxLines = Int.MAX_VALUE
    }

    @VisibleForTesting
    fun isExpanded(): Boolean {
        return maxLines == Int.MAX_VALUE
    }

    fun limitToMaxLines(maxLines: Int = DEFAULT_MAX_LINES) {
        this.maxLines = maxLines
    }

    override fun onDraw(canvas: Canvas) {
        // lineCount is above maxLines only while capped, so an expanded view takes the plain path.
        if (lineCount > maxLines) {
            // Index maxLines - 1 is the last visible line; both values are character offsets into
            // the text.
            val startY = layout.getLineStart(maxLines - 1)
            val endY = layout.getLineEnd(maxLines - 1)

            // Get the selection path for the last incomplete line.
            layout.getSelectionPath(startY, endY, selectionPath)

            // Compute the bounding box for the path's shape.
            fadeBounds.apply {
                selectionPath.computeBounds(this, false)
                // Example: line bounds top 100, bottom 140 give height 40, so top becomes 60 and
                // the fade covers 60..140.
                top -= height() // Extend path's height upwards for the gradient's full height.
                offset(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            }

            // Get a gradient that will draw fully transparent at
            // its top and fully colour's alpha at its bottom.
            gradientMatrix.apply {
                reset()
                setScale(1f, fadeBounds.height())
                postTranslate(fadeBounds.left, fadeBounds.top)
                fadeGradient.setLocalMatrix(this)
            }

            // Use saveLayer() to apply the fade as the last step of drawing.
            val saveCount = canvas.saveLayer(null, null)
            super.onDraw(canvas)
            canvas.drawRect(fadeBounds, fadePaint)
            canvas.restoreToCount(saveCount)
        } else {
            super.onDraw(canvas)
        }
    }

    companion object {
        private const val DEFAULT_MAX_LINES = 5
        private const val GRADIENT_END_Y_COORDINATE = 0.8f
    }
}
