/*
 * Draws an edit field as a row of equal boxes, one character per box, with a cursor bar in the
 * first empty box or just after the character in the last box once that box is filled. Box count
 * and spacing come from setDigitsCount, and showErrorState or showDefaultState switch the box
 * background and text color; each setter invalidates so onDraw repaints. The caret is pinned to
 * the end of the text, so typing always fills the next box.
 */
package ru.calvovel.android.checkout.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import ru.calvovel.android.checkout.R
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.core.utils.extensions.dpToPxExactly
import ru.calvovel.android.design.resolveColorInt
import kotlin.math.absoluteValue

class CodeInputLayout : AppCompatEditText {
    private companion object {
        const val DEFAULT_DIGITS_COUNT = 4
    }

    private val defaultBackground = requireNotNull(ContextCompat.getDrawable(context, R.drawable.white_rounded_stroke))
    private val errorBackground = requireNotNull(ContextCompat.getDrawable(context, R.drawable.error_rounded_stroke))
    private val errorColor = context.resolveColorInt(R.attr.colorError)
    private val primaryColor = context.resolveColorInt(R.attr.colorContentPrimary)
    private var digitSpacing = 16f.dpToPx()
    private var showingError = false
    private val textBounds = Rect()
    private val cursorPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@CodeInputLayout.context.resolveColorInt(R.attr.colorSecondary)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var digitsCount: Int = DEFAULT_DIGITS_COUNT

    init {
        with(paint) {
            textSize = 20f.dpToPxExactly()
        }
    }

    /**
     * super.onDraw is not called, so only the boxes, characters and cursor drawn here appear.
     */
    override fun onDraw(canvas: Canvas) {
        var cursorDrawn = false
        // Spacing is subtracted once per gap before dividing: a 400 px wide view with 4 boxes and
        // 16 px spacing gives (400 - 48) / 4 = 88 px per box.
        val backgroundWidth = (width - (digitsCount - 1) * digitSpacing) / digitsCount
        defaultBackground.setBounds(0, 0, backgroundWidth, height)
        errorBackground.setBounds(0, 0, backgroundWidth, height)
        for (i in 0 until digitsCount) {
            val bgDrawable: Drawable
            if (showingError) {
                paint.color = errorColor
                bgDrawable = errorBackground
            } else {
                paint.color = primaryColor
                bgDrawable = defaultBackground
            }
            // Box i starts at i * (box width + spacing); with the numbers above, box 1 is
            // translated to 104 px, so the drawable and character are drawn in box-local
            // coordinates.
            val x = i * backgroundWidth + i * digitSpacing + backgroundWidth / 2
            canvas.save()
            canvas.translate((x - backgroundWidth / 2).toFloat(), 0f)
            bgDrawable.draw(canvas)
            // A missing or whitespace character leaves the box without text.
            text?.getOrNull(i)?.takeUnless(Char::isWhitespace)?.toString()?.let {
                paint.getTextBounds(it, 0, 1, textBounds)
                canvas.drawText(it, (backgroundWidth / 2).toFloat() - textBounds.centerX().absoluteValue, (height / 2).toFloat() + textBounds.centerY().absoluteValue, paint)
                // When the last box holds a character, the cursor sits just right of it instead of
                // in an empty box.
                if (i == digitsCount - 1) {
                    drawCursor(canvas, (backgroundWidth / 2).toFloat() + textBounds.right)
                }
            }
            // cursorDrawn limits the cursor to the first empty box only.
            if (text?.getOrNull(i)?.takeUnless(Char::isWhitespace) == null && !cursorDrawn) {
                drawCursor(canvas, backgroundWidth / 2f)
                cursorDrawn = true
            }
            canvas.restore()
        }
    }

    private fun drawCursor(canvas: Canvas, x: Float) {
        // A bar 2 dp wide, inset by height / digitsCount at top and bottom: a 120 px tall view
        // with 4 boxes gets a bar from 30 to 90 px.
        canvas.drawRect(
            x,
            height.toFloat() / digitsCount,
            x + 4f.dpToPxExactly() / 2,
            height.toFloat() - height.toFloat() / digitsCount,
            cursorPaint
        )
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        text?.let { text ->
            val len = text.length
            // Any selection not collapsed at the end is replaced by one at the end and the super
            // call is skipped; setSelection then calls back here with the accepted position.
            if (start != len || end != len) {
                setSelection(text.length, text.length)
                return
            }
        }
        super.onSelectionChanged(start, end)
    }

    /**
     *  Configure custom number of digits and margins between them
     */
    fun setDigitsCount(
        count: Int,
        @Dimension(unit = Dimension.PX) marginInPx: Int
    ) {
        digitsCount = count
        digitSpacing = marginInPx
        invalidate()
    }

    fun showDefaultState() {
        showingError = false
        invalidate()
    }

    fun showErrorState() {
        showingError = true
        invalidate()
    }
}
