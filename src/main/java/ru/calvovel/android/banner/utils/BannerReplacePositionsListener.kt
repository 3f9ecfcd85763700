/*
 * Scroll listener for a looping banner carousel that pauses and restarts the auto-slide and
 * notifies the adapter at the list edges. Dragging removes the pending Slider from the handler,
 * and a return to idle after a drag reposts it. Reaching the first or last item posts insert and
 * remove notifications for the two ends. Every scroll publishes the current banner into the shared
 * state flow.
 */
package ru.calvovel.android.banner.utils

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.banner.BannerRecyclerAdapter
import ru.calvovel.android.core.models.banner.Banner

class BannerReplacePositionsListener(
    private val slider: Slider,
    private val bannerHandler: Handler,
    private val flowCurrentBanner: MutableStateFlow<Banner?>,
    private val bannerAdapter: BannerRecyclerAdapter,
    private val recycledViewPool: RecycledViewPool,
    private val layoutManager: LinearLayoutManager
) : OnScrollListener() {
    private var scrollState: Int = 0
    /**
     * Starting at -1, the same value as RecyclerView.NO_POSITION, makes the first real position
     * count as a change.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        if (newState == SCROLL_STATE_DRAGGING) {
            bannerHandler.removeCallbacks(slider)
        }
        // The timer restarts only when the state goes straight from dragging to idle and the
        // current banner is loaded; a drag that passes through the settling state does not match
        // here.
        if (scrollState == SCROLL_STATE_DRAGGING && newState == SCROLL_STATE_IDLE) {
            val bannerId = flowCurrentBanner.value?.id
            if (bannerId != null && bannerAdapter.itemIsLoaded(bannerId)) {
                bannerHandler.postDelayed(slider, 5000L)
            }
        }
        scrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val newFirstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val newLastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        if (firstVisiblePosition != newFirstVisiblePosition) {
            firstVisiblePosition = newFirstVisiblePosition

            // This is posted rather than run inside onScrolled, so the notifications come after
            // the current scroll pass, and the shared pool is cleared before the item positions
            // shift.
            if (newFirstVisiblePosition == 0) {
                bannerHandler.post {
                    recycledViewPool.clear()
                    bannerAdapter.notifyItemRangeInserted(1, 2)
                    bannerAdapter.notifyItemRemoved(bannerAdapter.itemCount - 1)
                }
            }
        }

        if (lastVisiblePosition != newLastVisiblePosition) {
            lastVisiblePosition = newLastVisiblePosition

            if (newLastVisiblePosition == bannerAdapter.itemCount - 1) {
                bannerHandler.post {
                    recycledViewPool.clear()
                    bannerAdapter.notifyItemRangeInserted(bannerAdapter.itemCount - 2, 2)
                    bannerAdapter.notifyItemRemoved(0)
                }
            }
        }

        // With itemCount 5 and first completely visible position 7, item 2 is published. With no
        // completely visible item, -1 % 5 stays -1, index 0 is read, and the flow is left
        // unchanged.
        val currentDataPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val recyclerPosition = currentDataPosition % bannerAdapter.itemCount
        val currentItem = bannerAdapter.getItem(if (recyclerPosition < 0) 0 else recyclerPosition)
        if (currentDataPosition >= 0) {
            flowCurrentBanner.value = currentItem
        }
    }
}
