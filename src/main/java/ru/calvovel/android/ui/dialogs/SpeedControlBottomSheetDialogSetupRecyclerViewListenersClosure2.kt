/*
 * Turns the list's scroll position into a speed selection. Every scroll callback reports a
 * provisional choice with false. Reaching the idle state reports the final choice with true. Both
 * paths take the first fully visible item, or failing that the first partly visible one.
 */
package ru.calvovel.android.ui.dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpeedControlBottomSheetDialogSetupRecyclerViewListenersClosure2(
    val dialog: SpeedControlBottomSheetDialog
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With no layout manager attached there is nothing to measure. The cast below throws if
        // the manager is not a LinearLayoutManager.
        if (recyclerView.layoutManager == null) {
            return
        }
        val lm = recyclerView.layoutManager as LinearLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            var position = lm.findFirstCompletelyVisibleItemPosition()
            // The fallback can also return NO_POSITION when nothing is laid out, and that value is
            // passed on unchanged.
            if (position == RecyclerView.NO_POSITION) {
                position = lm.findFirstVisibleItemPosition()
            }

            dialog.setSpeed(position, true)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.layoutManager == null) {
            return
        }
        val lm = recyclerView.layoutManager as LinearLayoutManager
        var position = lm.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            position = lm.findFirstVisibleItemPosition()
        }

        // Fires repeatedly during a fling, so setSpeed must tolerate frequent calls.
        dialog.setSpeed(position, false)
    }
}
