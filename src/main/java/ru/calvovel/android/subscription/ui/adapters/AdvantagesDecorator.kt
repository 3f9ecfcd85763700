/*
 * Sets the spacing around advantage items in a RecyclerView, with separate values for the landing
 * screen and the subscription screen. The first item gets a 16 dp leading margin and the last item
 * a 16 dp trailing margin. Every other item gets only the item gap on its right, and the vertical
 * space is split between top and bottom.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.utils.extensions.dpToPx

class AdvantagesDecorator(private val isLandingScreen: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spaceHorizontal = if (isLandingScreen) {
            LANDING_ITEM_SPACE
        } else {
            SUBSCRIPTION_ITEM_SPACE
        }

        val spaceVertical = if (isLandingScreen) {
            0
        } else {
            SUBSCRIPTION_VERTICAL_OUTER_SPACE
        }

        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as views being removed, keep the offsets set by
        // super.
        if (itemPosition == RecyclerView.NO_POSITION) return

        val isLastPosition = itemPosition == itemCount - 1
        val isFirstPosition = itemPosition == 0

        // Each side gets half of the vertical space, so 4 dp gives 2 dp top and bottom, and the
        // landing screen gives 0.
        val spaceTop = dpToPx(spaceVertical / 2)

        val spaceEnd = dpToPx(
            if (isFirstPosition && isLastPosition || !isFirstPosition && isLastPosition) {
                SUBSCRIPTION_HORIZONTAL_OUTER_SPACE
            } else {
                spaceHorizontal
            }
        )

        val spaceStart = dpToPx(if (isFirstPosition) SUBSCRIPTION_HORIZONTAL_OUTER_SPACE else 0)

        outRect.apply {
            right = spaceEnd
            left = spaceStart
            top = spaceTop
            bottom = spaceTop
        }
    }

    private companion object {
        const val LANDING_ITEM_SPACE = 24
        const val LANDING_OUTER_SPACE = 16

        const val SUBSCRIPTION_HORIZONTAL_OUTER_SPACE = 16
        const val SUBSCRIPTION_VERTICAL_OUTER_SPACE = 4
        const val SUBSCRIPTION_ITEM_SPACE = 16
    }
}
