/*
 * Scroll listener that reports when the paper-book block's buttons come into view. On each scroll
 * it walks the partly or fully visible rows of the list. A PaperBlockViewHolder whose buttons are
 * visible triggers the view model's banner-shown event and detaches the listener.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.PaperBlockViewHolder

class BookCardFragmentSetPaperBookBannerShowedScrollListenerClosure1x1(
    private val recyclerView: RecyclerView,
    private val fragment: BookCardFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Reads the stored list's layout manager rather than the callback's parameter; the cast
        // throws unless it is a LinearLayoutManager.
        val lm = this.recyclerView.layoutManager as LinearLayoutManager
        val start = lm.findFirstVisibleItemPosition()
        val end = lm.findLastVisibleItemPosition()
        // With nothing visible, both ends are NO_POSITION (-1), so the range holds only -1 and the
        // check below skips the lookup.
        for (pos in start..end) {
            val viewHolder = if (pos != RecyclerView.NO_POSITION) {
                this.recyclerView.findViewHolderForLayoutPosition(pos)
            } else {
                null
            }
            if (viewHolder is PaperBlockViewHolder) {
                if (viewHolder.isPaperBlockButtonsVisible) {
                    fragment.viewModel.onPaperBlockBannerShowed()
                    // Removing itself stops later scroll callbacks from reporting the banner
                    // again.
                    this.recyclerView.removeOnScrollListener(this)
                }
            }
        }
    }
}
