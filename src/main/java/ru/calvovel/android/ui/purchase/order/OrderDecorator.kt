/*
 * Adds bottom gaps to order-list rows in getItemOffsets and paints two layers under each attached
 * row in onDraw. Both methods treat positions 0 and 1 specially, then branch on landscapeTablet to
 * space and inset the last rows. Each row first gets a full-width `background` fill, then a
 * `divider` fill over the same height, narrowed by sideInset for most rows.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.core.utils.dpToPx

class OrderDecorator(context: Context,
                     private val tablet: Boolean,
                     private val landscapeTablet: Boolean) : RecyclerView.ItemDecoration() {
    private val lineSpacing = context.dpToPx(1f)
    private val edgeSpacing = context.dpToPx(6f)
    private val sideInset = context.dpToPx(16f)
    val background =
        ColorDrawable(ContextCompat.getColor(context, R.color.colorOnBackground))
    val divider =
        ColorDrawable(ContextCompat.getColor(context, R.color.background))
    /**
     * Reused for every row in onDraw; getDecoratedBoundsWithMargins refills it before each use,
     * and only left and right change afterwards.
     */
    private val dividerBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childIndex = parent.getChildAdapterPosition(view)
        // Rows being removed or not yet bound have no position and get no offset.
        if (childIndex == RecyclerView.NO_POSITION) return
        when (childIndex) {
            0 -> outRect.set(0, 0, 0, edgeSpacing)
            1 -> outRect.set(0, 0, 0, 0)
            else -> {
                // With no adapter this is -1, so no later branch matches.
                val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
                if (landscapeTablet) {
                    when {
                        childIndex == lastIndex -> outRect.set(0, 0, 0, 0)
                        childIndex < lastIndex -> outRect.set(0, 0, 0, lineSpacing)
                    }
                } else {
                    when {
                        // Outside landscape tablets the second-to-last row ends with the wider gap
                        // and the last row is left unset; e.g. with 6 items, row 4 gets
                        // edgeSpacing and rows 2-3 get lineSpacing.
                        childIndex == lastIndex - 1 -> outRect.set(0, 0, 0, edgeSpacing)
                        childIndex < lastIndex - 1 -> outRect.set(0, 0, 0, lineSpacing)
                    }
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (childIndex in 0 until parent.childCount) {
            val child = parent.getChildAt(childIndex) ?: continue
            val bindingAdapterPosition = parent.getChildAdapterPosition(child)
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) continue

            val right = parent.width
            parent.getDecoratedBoundsWithMargins(child, dividerBounds)
            // Fills the row's whole decorated height, bottom gap included, edge to edge.
            background.setBounds(0, dividerBounds.top, right, dividerBounds.bottom)
            background.draw(c)

            if (bindingAdapterPosition < 2) {
                // Header rows are inset only on tablets outside landscapeTablet; where 16dp is
                // 48px and the width is 1080, the divider spans 48 to 1032.
                val side = if (tablet && !landscapeTablet) sideInset else 0
                dividerBounds.left = side
                dividerBounds.right = right - side
            } else {
                val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
                if (landscapeTablet) {
                    // The last row keeps the left and right of its decorated bounds.
                    if (bindingAdapterPosition < lastIndex) {
                        dividerBounds.left = sideInset
                        dividerBounds.right = right - sideInset
                    }
                } else {
                    when {
                        bindingAdapterPosition == lastIndex - 1 -> {
                            dividerBounds.left = 0
                            dividerBounds.right = right
                        }
                        bindingAdapterPosition < lastIndex - 1 -> {
                            dividerBounds.left = sideInset
                            dividerBounds.right = right - sideInset
                        }
                    }
                }
            }
            divider.bounds = dividerBounds
            divider.draw(c)
        }
    }
}
