/*
 * Runs once after the next layout pass: calls the fragment's checkLoadMoreIfNotFilled, then
 * unregisters itself from the recycler view.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.view.ViewTreeObserver

class CheckLoadMoreLayoutListener(private val fragment: BaseBookListFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.checkLoadMoreIfNotFilled()
        fragment.mRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
