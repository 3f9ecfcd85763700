package ru.calvovel.android.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a pair of numbers as "done/goal", e.g. 15/30.
 */
class DigitsPerSlashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setNumbers(done: Int, goal: Int) {
        text = "$done/$goal"
    }
}
