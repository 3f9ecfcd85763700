/*
 * Hides the keyboard and moves focus from the search field to the list once the user starts
 * dragging the list.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.utils.hideKeyBoard

class BookShelfFragmentInitSearchClosure3(val fragment: BookShelfFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the start of a drag acts here; the settling and idle states leave the focus as it
        // is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            hideKeyBoard(fragment.searchEditText?.context, fragment.searchEditText)
            fragment.searchEditText?.clearFocus()
            fragment.mRecyclerView.requestFocus()
        }
    }
}
