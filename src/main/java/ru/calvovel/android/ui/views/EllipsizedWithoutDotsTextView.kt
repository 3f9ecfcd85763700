/*
 * Shortens text that is too wide for the view, without drawing any dots, while still reserving the
 * width of "..." at the end. This only happens when customEllipsizing is set; otherwise, or when
 * the text fits, normal drawing is used. It drops trailing words until the remainder plus the dots
 * width fits. It then trims the last dropped word one character at a time to fill the leftover
 * space. The result is written back with setText, so the original text is replaced and a later
 * draw renders the shorter text.
 */
package ru.calvovel.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class EllipsizedWithoutDotsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textBounds = Rect()
    /**
     * The dots width is measured once with the paint current at the first custom draw and reused
     * afterwards.
     */
    private var cachedDotsWidth: Int? = null
    var customEllipsizing = false

    override fun onDraw(canvas: Canvas) {
        if (customEllipsizing.not()) {
            super.onDraw(canvas)
            return
        }

        if (cachedDotsWidth == null) {
            paint.getTextBounds(threeDots, 0, threeDots.length, textBounds)
            cachedDotsWidth = textBounds.width()
        }

        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        val textViewWidth = measuredWidth
        if (textBounds.width() > textViewWidth) {
            val textList = text.toString().split(" ").toMutableList()
            val prevWidth = textBounds.width()
            var elementToInsert: String? = null
            // For example, with width 200, dots 15 and "alpha beta gamma" measuring 260, removing
            // "gamma" leaves "alpha beta" at 150; since 200 - 15 - 150 ≥ 0, the loop stops with
            // "gamma" held for trimming.
            while (textViewWidth - (cachedDotsWidth ?: 0) - textBounds.width() < 0 && textList.size > 1) {
                elementToInsert = textList.removeAt(textList.size - 1)
                val text = textList.joinToString(" ")
                paint.getTextBounds(text, 0, text.length, textBounds)
            }

            // If even one word is too wide, it is removed too and the bounds are cleared, so the
            // whole width minus the dots becomes available for its trimmed prefix.
            if (textViewWidth - (cachedDotsWidth ?: 0) - textBounds.width() < 0 && textList.size == 1) {
                elementToInsert = textList.removeAt(0)
                textBounds.setEmpty()
            }
            val availableWidth = textViewWidth - (cachedDotsWidth ?: 0) - textBounds.width()
            elementToInsert?.let {
                paint.getTextBounds(" $it", 0, " $it".length, textBounds)
                var bound: String = it
                // The space is included in the measurement because the piece is joined back with a
                // leading space.
                while (availableWidth < textBounds.width() && bound.isNotEmpty()) {
                    bound = bound.dropLast(1)
                    paint.getTextBounds(" $bound", 0, " $bound".length, textBounds)
                }
                if (bound != null && bound.length > 1) {
                    // The fitted piece is appended with one more character removed, and only when
                    // it is longer than one character; for example, a fitted "gam" becomes "ga",
                    // giving "alpha beta ga".
                    textList.add(bound.dropLast(1))
                }
            }

            setText(textList.joinToString(" "))
        } else {
            super.onDraw(canvas)
        }
    }

    companion object {
        const val threeDots = "..."
    }
}
