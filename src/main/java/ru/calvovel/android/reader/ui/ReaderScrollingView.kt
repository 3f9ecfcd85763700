package ru.calvovel.android.reader.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.gesture.selection.picker.PickerPositionResolver
import ru.calvovel.android.reader.ui.adapters.ReaderRecyclerAdapter

/**
 * The page list of the scrolling reader modes. So far it holds the type of one rendered page,
 * which the page renderers share; the list itself joins it with the activity that builds it.
 */
class ReaderScrollingView {

    /** The animation type the list was built for: 1 scrolls vertically, 0/3/4 page horizontally (4 without swiping). */
    var orientation: Int = 0
        private set

    /** Resolves picker positions of a selection on the pages of this list (one or two columns). */
    var pickerPositionResolverProvider: () -> PickerPositionResolver? = { null }
        private set

    /** Turns vertical scrolling into load-next/previous requests; shifted by UpdateNextRunnable. */
    @JvmField
    val pageUpdater: VerticalEndlessRecyclerOnScrollListener

    private val rvPages: RecyclerView
    private val logger: Logger
    private val adapter = ReaderRecyclerAdapter(PageDiff)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var horizontalUpdater: EndlessRecyclerOnScrollListener? = null

    /**
     * Builds the page list on [rvPages]: a vertical list for type 1, a snapping horizontal pager
     * otherwise; [listener] (the presenter) is asked for next/previous pages at the edges.
     */
    constructor(
        rvPages: RecyclerView,
        listener: EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener,
        pickerPositionResolverProvider: () -> PickerPositionResolver?,
        context: Context,
        orientation: Int,
        logger: Logger,
    ) {
        this.rvPages = rvPages
        this.orientation = orientation
        this.logger = logger
        this.pickerPositionResolverProvider = pickerPositionResolverProvider
        pageUpdater = VerticalEndlessRecyclerOnScrollListener(listener)
        val vertical = orientation == 1
        rvPages.layoutManager = if (orientation == 4) {
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false
            }
        } else {
            LinearLayoutManager(context, if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false)
        }
        rvPages.adapter = adapter
        if (vertical) {
            rvPages.addOnScrollListener(pageUpdater)
        } else {
            PagerSnapHelper().attachToRecyclerView(rvPages)
            rvPages.addOnScrollListener(EndlessRecyclerOnScrollListener(listener).also { horizontalUpdater = it })
        }
    }

    private val layoutManager: LinearLayoutManager?
        get() = rvPages.layoutManager as? LinearLayoutManager

    fun setBitmapList(bitmapsList: List<ReaderRenderedPage>) {
        scope.launch { adapter.submitList(bitmapsList.toList()) }
    }

    /** Shows the pages with the one at [position] re-rendered. */
    fun pageUpdate(bitmapsList: List<ReaderRenderedPage>, position: Int): Job =
        scope.launch {
            adapter.submitList(bitmapsList.toList()) {
                if (position in 0 until adapter.itemCount) adapter.notifyItemChanged(position)
            }
        }

    /** New pages were put before/after the shown one: the shown page stays on screen. */
    fun pagesReInit(bitmapsList: MutableList<ReaderRenderedPage>, addedPrevPages: Int, addedNextPages: Int) {
        scope.launch {
            val first = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            logger.d("ReaderScrollingView", "pagesReInit prev=$addedPrevPages next=$addedNextPages")
            adapter.submitList(bitmapsList.toList()) {
                if (addedPrevPages > 0 && first != RecyclerView.NO_POSITION) {
                    rvPages.scrollToPosition(first + addedPrevPages)
                }
            }
        }
    }

    /** Pages were dropped from the far end ([isNext]: from the start): the shown page stays on screen. */
    fun pagesUpdated(bitmapsList: List<ReaderRenderedPage>, removedCount: Int, isNext: Boolean) {
        scope.launch {
            val first = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            adapter.submitList(bitmapsList.toList()) {
                if (isNext && removedCount > 0 && first != RecyclerView.NO_POSITION) {
                    rvPages.scrollToPosition((first - removedCount).coerceAtLeast(0))
                    repeat(removedCount) { pageUpdater.updateNext(true) }
                }
            }
        }
    }

    /** The upsale waits for the scrolling to settle (vertical: until the text end is in view). */
    fun postponeShowingUpsale(textHeight: Float, showUpsaleFunction: () -> Unit) {
        if (orientation == 1) {
            pageUpdater.postponeShowingUpsale(textHeight, showUpsaleFunction)
        } else if (rvPages.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            showUpsaleFunction()
        } else {
            rvPages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.removeOnScrollListener(this)
                        showUpsaleFunction()
                    }
                }
            })
        }
    }

    fun onRenderFinished(allPagesRendered: Boolean, edgePageRendered: Boolean) {
        pageUpdater.dropCache(allPagesRendered, edgePageRendered)
    }

    fun scrollToNext() {
        val current = layoutManager?.findFirstVisibleItemPosition() ?: return
        if (current + 1 < adapter.itemCount) rvPages.smoothScrollToPosition(current + 1)
    }

    fun scrollToPosition(position: Int) {
        rvPages.scrollToPosition(position)
    }

    /** Detaches the list: no more page updates or scroll callbacks reach this view. */
    fun invalidate() {
        scope.cancel()
        rvPages.removeOnScrollListener(pageUpdater)
        horizontalUpdater?.let { rvPages.removeOnScrollListener(it) }
        rvPages.adapter = null
    }

    private object PageDiff : DiffUtil.ItemCallback<ReaderRenderedPage>() {
        override fun areItemsTheSame(oldItem: ReaderRenderedPage, newItem: ReaderRenderedPage): Boolean =
            oldItem.startPosition == newItem.startPosition

        override fun areContentsTheSame(oldItem: ReaderRenderedPage, newItem: ReaderRenderedPage): Boolean =
            oldItem == newItem
    }

    /** One rendered page: its engine start pointer (its identity), its image and its spoken text. */
    data class ReaderRenderedPage(
        val startPosition: String,
        val bitmap: Bitmap?,
        val contentDescription: String,
    )
}
