package ru.calvovel.android.commons.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider drawable under list items: one drawable for every item, or the one a selector
 * picks for each item (a null pick leaves that item without a divider).
 */
class DividerItemDecoration private constructor(
    private val fixedDivider: Drawable?,
    private val selector: ItemDecorationSelector?,
) : RecyclerView.ItemDecoration() {

    /** Picks the divider drawable resource of one item, or null for none. */
    interface ItemDecorationSelector {
        fun provideDrawable(viewHolder: RecyclerView.ViewHolder): Int?
    }

    constructor(selector: ItemDecorationSelector) : this(null, selector)

    constructor(context: Context, @DrawableRes dividerRes: Int) :
        this(ContextCompat.getDrawable(context, dividerRes), null)

    private fun dividerFor(parent: RecyclerView, child: View): Drawable? {
        if (selector == null) return fixedDivider
        val holder = parent.getChildViewHolder(child) ?: return null
        val res = selector.provideDrawable(holder) ?: return null
        return ContextCompat.getDrawable(parent.context, res)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, dividerFor(parent, view)?.intrinsicHeight?.coerceAtLeast(0) ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val divider = dividerFor(parent, child) ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight.coerceAtLeast(0))
            divider.draw(canvas)
        }
    }
}
