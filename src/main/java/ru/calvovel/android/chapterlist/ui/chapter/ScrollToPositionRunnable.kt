/*
 * Scrolls the fragment's list so the item at position sits at the top edge, and does nothing once
 * the binding is cleared.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import androidx.recyclerview.widget.LinearLayoutManager

internal class ScrollToPositionRunnable(
    val fragment: PlayerXChaptersFragment,
    val position: Int,
) : Runnable {
    override fun run() {
        (fragment.binding?.recyclerView?.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0)
    }
}
