/*
 * Scroll listener for a vertical reader list. It asks for next or previous pages when the last
 * visible position changes, and calls onLoadPrev(true) when the very top is dragged further up. It
 * caches the first and last visible positions between calls. While the last position is unchanged,
 * loadRequested and pagesRendered suppress repeated requests, and dropCache resets them. It also
 * holds one postponed upsale callback, which fires once enough of the last child is on screen.
 */
package ru.calvovel.android.reader.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.di.CoreDependencyStorage

open class VerticalEndlessRecyclerOnScrollListener(
    private val listener: EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener
) : RecyclerView.OnScrollListener() {

    var cachedFirstVisibleItem: Int? = null
    var cachedLastVisibleItem: Int? = null
    private var loadRequested = false
    private var pagesRendered = false
    private var upsaleCallback: (() -> Unit)? = null
    private var upsaleTextHeight: Float? = null

    /**
     * Drop scroll cache
     *
     * @param allPagesRendered - attribute indicates that all pages are rendered at the moment
     */
    fun dropCache(
        allPagesRendered: Boolean,
        lastPageRendered: Boolean
    ) {
        loadRequested = false
        pagesRendered = allPagesRendered || lastPageRendered
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Calls with no movement, such as those RecyclerView makes after a layout pass, are
        // ignored.
        if (dx == 0 && dy == 0) {
            return
        }

        listener.onScrolled()

        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        recyclerView.adapter?.let { adapter ->
            val totalItemCount = adapter.itemCount

            // A new last position resets pagesRendered and discards any postponed upsale, so a
            // postponed upsale only fires while the last position stays the same.
            if (cachedLastVisibleItem == null || lastVisibleItem != cachedLastVisibleItem) {
                listener.onVisibleItemPositionChanged(lastVisibleItem)
                pagesRendered = false
                upsaleCallback = null
                upsaleTextHeight = null
            }

            if (upsaleCallback != null && upsaleTextHeight != null) {
                val listHeight = recyclerView.height
                val lastItemView = recyclerView.getChildAt(recyclerView.childCount - 1)
                val lastItemTop = lastItemView.top
                // This is the visible height of the last child. A list 2000 px tall with the
                // child's top at 1500 gives 500, which is enough for a text height of 400, so the
                // callback runs once and is then cleared.
                val viewHeight = listHeight - lastItemTop

                if (viewHeight.toFloat() >= upsaleTextHeight ?: 0f) {
                    upsaleCallback?.invoke()
                    upsaleCallback = null
                    upsaleTextHeight = null
                }
            }

            if (cachedLastVisibleItem != null && lastVisibleItem == (cachedLastVisibleItem
                    ?: 0) && (totalItemCount >= TOP_PAGES_COUNT_VERTICAL || loadRequested || pagesRendered)
            ) {
                // scrolling from first/last known position (both firstVisible and lastVisible are not changing)
                if (firstVisibleItem == 0) {
                    if ((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        == 0
                    ) {
                        // we are on the very top of the chapter if firstVisibleItem == 0 and firstCompletelyVisibleItem == 0
                        if (dy < 0) {
                            listener.onLoadPrev(true)
                        }
                    }
                }
            } else {
                // Example with the phone threshold of 9. With 5 items, a request sets
                // loadRequested, so later scrolls at the same last position do not repeat it until
                // dropCache. With 12 items it stays false, and every change of the last position
                // requests again.
                loadRequested = totalItemCount < TOP_PAGES_COUNT_VERTICAL

                if (dy > 0) {
                    listener.onLoadNext(false)
                } else if (dy < 0) {
                    listener.onLoadPrev(false)
                }
            }

            cachedFirstVisibleItem = firstVisibleItem
            cachedLastVisibleItem = lastVisibleItem
        }
    }

    fun postponeShowingUpsale(
        textHeight: Float,
        showUpsaleFunction: () -> Unit,
    ) {
        upsaleTextHeight = textHeight
        upsaleCallback = showUpsaleFunction
    }

    fun updateNext(next: Boolean) {
        if (cachedLastVisibleItem == null || cachedFirstVisibleItem == null) return
        if (next) {
            // Example: cached positions 3 and 5 become 2 and 4 when next is true, and 4 and 6
            // otherwise.
            cachedFirstVisibleItem = (cachedFirstVisibleItem ?: 1) - 1
            cachedLastVisibleItem = (cachedLastVisibleItem ?: 1) - 1
        } else {
            cachedFirstVisibleItem = (cachedFirstVisibleItem ?: 1) + 1
            cachedLastVisibleItem = (cachedLastVisibleItem ?: 1) + 1
        }
    }

    companion object {
        /**
         * Evaluated once when the class is initialized: 11 on tablets, 9 otherwise.
         */
        var TOP_PAGES_COUNT_VERTICAL: Int =
            if (CoreDependencyStorage.coreDependency.context.isTablet) 11 else 9
    }
}
