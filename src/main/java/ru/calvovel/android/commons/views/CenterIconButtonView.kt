package ru.calvovel.android.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import ru.calvovel.android.commons.R

/**
 * A button whose start icon sits right beside its text, the two centred together, instead of at
 * the button's edge. drawablePadding is the gap between them; drawableTint tints the icon.
 */
class CenterIconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CenterIconButtonView).apply {
            compoundDrawablePadding = getDimensionPixelSize(R.styleable.CenterIconButtonView_drawablePadding, compoundDrawablePadding)
            getColorStateList(R.styleable.CenterIconButtonView_drawableTint)?.let {
                TextViewCompat.setCompoundDrawableTintList(this@CenterIconButtonView, it)
            }
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerContent()
    }

    /** Pads both sides equally so the icon and the text stand in the middle as one group. */
    private fun centerContent() {
        val icon = compoundDrawablesRelative[0] ?: return
        val textWidth = paint.measureText(text.toString())
        val contentWidth = icon.intrinsicWidth + compoundDrawablePadding + textWidth
        val side = ((width - contentWidth) / 2).toInt().coerceAtLeast(0)
        if (paddingStart != side || paddingEnd != side) setPaddingRelative(side, paddingTop, side, paddingBottom)
    }
}
