/*
 * Turns horizontal RecyclerView scrolling into step calls on a PageIndicator, using the
 * accumulated offset and the last item index it computed.
 */
package ru.calvovel.android.ui.views.dots

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.floor

class ScrollListener(private val indicator: PageIndicator) : RecyclerView.OnScrollListener() {
    private var midPos = 0
    private var scrollX = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollX += dx
        recyclerView.getChildAt(0)?.width?.let {
            // Index of the item whose middle is currently passed by the scroll offset
            val pos = floor(((scrollX + it / 2.0f) / it).toDouble()).toInt()
            if (midPos != pos) {
                // A change of index triggers one step call, however many items it moved by.
                if (midPos < pos) {
                    indicator.swipeNext()
                } else {
                    indicator.swipePrevious()
                }
            }
            midPos = pos
        }
    }
}
