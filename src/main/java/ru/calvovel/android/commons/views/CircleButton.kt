package ru.calvovel.android.commons.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A round image button (the close button of the subscription paywall, the social sign-in
 * buttons): its image on a filled circle that darkens while pressed.
 */
class CircleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
        scaleType = ScaleType.CENTER_INSIDE
        if (background == null) {
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), circle(PRESSED_COLOR))
                addState(intArrayOf(), circle(NORMAL_COLOR))
            }
        }
    }

    private fun circle(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    private companion object {
        const val NORMAL_COLOR = 0xFFE0E0E0.toInt()
        const val PRESSED_COLOR = 0xFF9E9E9E.toInt()
    }
}
