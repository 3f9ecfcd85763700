/*
 * Applies the inherited insets only to RecyclerView items whose view type is in the given list;
 * every other item gets no offset from this decoration.
 */
package ru.calvovel.android.commons.ui.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewTypesInsetDecoration(
    private val viewTypes: List<Int>,
    leftInset: Int = 0,
    topInset: Int = 0,
    rightInset: Int = 0,
    bottomInset: Int = 0
) : InsetDecoration(leftInset, topInset, rightInset, bottomInset) {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Null when no layout manager is attached, and null matches no list entry.
        val viewType = parent.layoutManager?.getItemViewType(view)

        if (viewType in viewTypes) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
