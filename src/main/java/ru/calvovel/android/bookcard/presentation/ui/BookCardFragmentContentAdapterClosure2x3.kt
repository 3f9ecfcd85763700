/*
 * Forwards the sort-by-date click from a SortingByDateDelegateAdapter listener to the fragment,
 * which then shows its sorting dialog.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting.SortingByDateDelegateAdapter

class BookCardFragmentContentAdapterClosure2x3(private val fragment: BookCardFragment): SortingByDateDelegateAdapter.Listener {
    override fun onSortByDateCLick() {
        fragment.showSortingDialog()
    }

}
