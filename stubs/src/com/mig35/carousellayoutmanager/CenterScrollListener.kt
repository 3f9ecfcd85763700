// Stand-in for the carousel library's snapping listener (see CarouselLayoutManager.kt): when a scroll
// comes to rest, the item nearest the centre is scrolled into the centre.
package com.mig35.carousellayoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? CarouselLayoutManager ?: return
        val position = layoutManager.getCenterItemPosition()
        val child = layoutManager.findViewByPosition(position) ?: return
        val offset = layoutManager.offsetToCenter(child)
        if (offset == 0) return
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            recyclerView.smoothScrollBy(0, offset)
        } else {
            recyclerView.smoothScrollBy(offset, 0)
        }
    }
}
