/*
 * Reacts to each finished edit of the search field. Emptied text removes the field's compound
 * drawables and leaves search mode. Any other text prepares a search, switches the sort to search
 * and enters search mode. In both cases the list scrolls back to the top.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.text.Editable
import android.text.TextWatcher

class BookShelfFragmentInitSearchClosure2(val fragment: BookShelfFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val textLenght = s.length
        if(textLenght == 0) {
            // Zero resource ids clear all four drawable slots.
            fragment.searchField?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            fragment.isSearchInProgress = false
            fragment.mRecyclerView.scrollToPosition(0)
        } else{
            // The search is prepared before the sort and flag change.
            fragment.prepareSearch()
            fragment.curSort = BookShelfFragment.SortType.SORT_SEARCH
            fragment.isSearchInProgress = true
            fragment.mRecyclerView.scrollToPosition(0)
        }
    }
}
