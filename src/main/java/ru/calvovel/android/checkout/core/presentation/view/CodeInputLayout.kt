/*
 * Draws a text field as a row of separate boxes, with one character per box and a thin bar marking
 * where input goes. onDraw splits the width into digitsCount equal cells separated by digitMargin,
 * draws a normal or error stroke in each cell and centers the character there. The caret is kept
 * at the end of the text. showDefaultState, showErrorState and setDigitsCount change the state and
 * then redraw.
 */
package ru.calvovel.android.checkout.core.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import kotlin.math.abs
import ru.calvovel.android.checkout.R
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.core.utils.extensions.dpToPxExactly
import ru.calvovel.android.design.resolveColorInt

class CodeInputLayout : AppCompatEditText {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    private var digitMargin: Int = dpToPx(16f)
    private val textBounds = Rect()
    private val strokeDrawable: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.white_rounded_stroke))
    private val errorStrokeDrawable: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.error_rounded_stroke))
    private val errorColor = resolveColorInt(context,androidx.appcompat.R.attr.colorError)
    private val primaryTextColor = resolveColorInt(context,ru.calvovel.android.design.R.attr.colorContentPrimary)
    private var errorState = false
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply {
            color =
                resolveColorInt(context, com.google.android.material.R.attr.colorSecondary)
        }
    private var digitsCount = DEFAULT_DIGITS_COUNT

    init {
        paint.textSize = 20f.dpToPxExactly()
    }

    private fun drawUnderline(canvas: Canvas, x: Float) {
        val left = x
        // The bar runs from height/digitsCount to height minus that amount; with 4 cells and a
        // height of 100 px it spans 25 to 75.
        val top = height.toFloat() / digitsCount.toFloat()
        // The bar's width is half of 4 dp, which is 2 dp.
        val right = 4f.dpToPxExactly() / 2 + x
        val bottom = height - height.toFloat() / digitsCount.toFloat()
        canvas.drawRect(left, top, right, bottom, strokePaint)
    }

    override fun onDraw(canvas: Canvas) {
        var spaceDrawn = false
        // Cell width after the gaps, in integer math: a width of 400, 4 cells and a margin of 16
        // give (400 - 48) / 4 = 88.
        val digitSize = (width - (digitsCount - 1) * digitMargin) / digitsCount
        strokeDrawable.setBounds(0, 0, digitSize, height)
        errorStrokeDrawable.setBounds(0, 0, digitSize, height)
        repeat(digitsCount) { digitN ->
            val drawableToDraw = if (errorState) {
                paint.color = errorColor
                errorStrokeDrawable
            } else {
                paint.color = primaryTextColor
                strokeDrawable
            }
            val digitCenter = digitN * digitSize + digitSize / 2 + digitN * digitMargin
            canvas.save()
            // Moving to the cell's left edge lets the drawables keep bounds starting at 0 and
            // places text in cell-local coordinates; save and restore undo this for each cell.
            canvas.translate((digitCenter - digitSize / 2).toFloat(), 0f)
            drawableToDraw.draw(canvas)
            // A whitespace character counts as empty, so no character is drawn in that cell.
            val symbol = text?.getOrNull(digitN)?.takeIf { !it.isWhitespace() }?.toString()
            if (symbol != null) {
                paint.getTextBounds(symbol, 0, 1, textBounds)
                canvas.drawText(symbol, (digitSize / 2).toFloat() - abs(textBounds.centerX()), (height / 2).toFloat() + abs(textBounds.centerY()), paint)
                // When the last cell is filled, the bar is drawn just to the right of its
                // character.
                if (digitN == digitsCount - 1) {
                    drawUnderline(canvas, (digitSize / 2).toFloat() + textBounds.right)
                }
            } else if (!spaceDrawn) {
                spaceDrawn = true
                drawUnderline(canvas, digitSize / 2f)
            }
            canvas.restore()
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val textLength = text?.length
        // A caret or range that is not at the end is moved to the end; the callback this triggers
        // then reaches super.
        if (textLength != null && (selStart != textLength || selEnd != textLength)) {
            setSelection(textLength, textLength)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    fun showDefaultState() {
        errorState = false
        invalidate()
    }

    fun showErrorState() {
        errorState = true
        invalidate()
    }

    /**
     * The margin is in pixels, unlike the 16 dp default that is converted at construction.
     */
    fun setDigitsCount(count: Int, @Dimension(unit = Dimension.PX) marginInPx: Int) {
        digitsCount = count
        digitMargin = marginInPx
        invalidate()
    }

    private companion object {
        const val DEFAULT_DIGITS_COUNT = 4
    }

}
