/*
 * Popup menu listener that turns a choice of the date or popularity sort item into a sorting order
 * change on the fragment's book list view model.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import android.view.MenuItem
import android.widget.PopupMenu
import ru.calvovel.android.R
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

internal class SortMenuItemClickListener(
    private val fragment: FilterableBooksListFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(fragment) {
            when (item.itemId) {
                R.id.menu_item_sort_by_date -> {
                    bookListViewModel.onSortingTypeChanged(ArtsOrderDomain.NEWEST)
                }

                R.id.menu_item_sort_by_popularity -> {
                    bookListViewModel.onSortingTypeChanged(ArtsOrderDomain.POPULAR)
                }
            }
            // Every click is reported as handled, even an item id matching neither sort entry,
            // which changes nothing.
            return true
        }
    }
}
