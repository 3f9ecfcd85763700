/*
 * Draws a four-character code field as four rounded cells spaced 16dp apart, each showing one
 * character of the field's text centred inside it. onDraw never calls the superclass, so the
 * normal EditText text rendering is replaced by these cells. showDefaultState and showErrorState
 * flip a shared flag and invalidate, and the next onDraw picks the stroke drawable and text colour
 * from that flag. A thin vertical bar is drawn in the first empty cell, or just after the fourth
 * character once all four are filled.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import kotlin.math.abs

import ru.calvovel.android.R
import ru.calvovel.android.utils.UiUtils

class SmsCodeInputLayout : AppCompatEditText {

    private var errorShown = false

    private val defaultStrokeDrawable = ContextCompat.getDrawable(context, R.drawable.white_rounded_stroke)
    private val errorStrokeDrawable = ContextCompat.getDrawable(context, R.drawable.error_rounded_stroke)

    /**
     * Spacing is in pixels, so it is subtracted directly from the pixel width in onDraw.
     */
    private val cellSpacing = UiUtils.dpToPx(16f)

    /**
     * Reused by every getTextBounds call to avoid allocating during drawing.
     */
    private var textBounds = Rect()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorSecondary)
    }

    constructor(context: Context) : super(context) {
        // The same 20dp text size is applied in all three constructors, so the size does not
        // depend on which one inflates the view.
        paint.textSize = UiUtils.dpToPx(20f).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.textSize = UiUtils.dpToPx(20f).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        paint.textSize = UiUtils.dpToPx(20f).toFloat()
    }

    /**
     * The bar is 2dp wide (half of 4dp), starts at centerX and spans the middle half of the view
     * height.
     */
    private fun drawDivider(canvas: Canvas, centerX: Float) {
        canvas.drawRect(
            centerX,
            height.toFloat() / 4,
            centerX + UiUtils.dpToPx(4f).toFloat() / 2,
            height - height / 4f,
            linePaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The three gaps are removed before splitting the rest into four cells; for example, width
        // 1000px and spacing 48px give (1000 - 144) / 4 = 214px per cell.
        val cellWidth = (width - 3 * cellSpacing) / 4
        defaultStrokeDrawable?.setBounds(0, 0, cellWidth, height)
        errorStrokeDrawable?.setBounds(0, 0, cellWidth, height)
        // Makes sure the bar is drawn only in the first empty cell, not in every empty one.
        var dividerDrawn = false
        repeat(4) { index ->
            val currentShape = if (errorShown) {
                paint.color = ContextCompat.getColor(context, R.color.colorError)
                errorStrokeDrawable
            } else {
                paint.color = ContextCompat.getColor(context, R.color.highEmphasis)
                defaultStrokeDrawable
            }
            currentShape?.let {
                // Subtracting half a cell again gives index * (cellWidth + cellSpacing) as the
                // cell's left edge; with the numbers above, index 2 starts at 524px.
                val centerPosition = cellWidth / 2 + (index * cellWidth + index * cellSpacing)
                // The translate is undone by restore below, so each cell is drawn in its own local
                // coordinates starting at 0.
                canvas.save()
                canvas.translate((centerPosition - cellWidth / 2).toFloat(), 0f)
                it.draw(canvas)

                // Missing positions and whitespace characters both count as empty cells.
                val char = text?.getOrNull(index)?.takeIf { it.isWhitespace().not() }?.toString()

                char?.let {
                    paint.getTextBounds(char, 0, 1, textBounds)
                    // The text bounds are relative to the baseline, so centerY is negative; adding
                    // its absolute value moves the baseline down so the glyph sits vertically
                    // centred.
                    canvas.drawText(
                        char,
                        (cellWidth / 2).toFloat() - abs(textBounds.centerX()),
                        (height / 2).toFloat() + abs(textBounds.centerY()),
                        paint
                    )
                    // When the last cell is filled, the bar goes just to the right of its
                    // character instead of in an empty cell.
                    if (index == 3) {
                        drawDivider(canvas, (cellWidth / 2).toFloat() + textBounds.right)
                    }
                } ?: run {
                    if (dividerDrawn.not()){
                        // cellWidth / 4f * 2 is half the cell width, which is the cell's
                        // horizontal centre.
                        drawDivider(canvas, cellWidth / 4f * 2)
                        dividerDrawn = true
                    }
                }
                canvas.restore()
            }
        }
    }

    fun showDefaultState() {
        errorShown = false
        invalidate()
    }

    fun showErrorState() {
        errorShown = true
        invalidate()
    }

}
