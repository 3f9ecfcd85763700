/*
 * Turns a sort-by-date click from the sorting adapter into opening the fragment's sorting dialog.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting.SortingByDateDelegateAdapter

class BookCardFragmentContentAdapterClosure2x6(private val fragment: BookCardFragment) : SortingByDateDelegateAdapter.Listener {
    override fun onSortByDateCLick() {
        fragment.showSortingDialog()
    }
}
