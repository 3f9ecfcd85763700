package ru.calvovel.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * A block that holds several alternative fields and shows one of them at a time: the profile
 * field editor keeps one input per field in it and shows the one being edited.
 */
class SingleChildVisibleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Shows the child whose id is [viewId] and hides the others. */
    fun setVisibleItem(viewId: Int) {
        children.forEach { it.visibility = if (it.id == viewId) View.VISIBLE else View.GONE }
    }
}
