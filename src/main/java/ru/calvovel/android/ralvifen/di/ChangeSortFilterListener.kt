/*
 * Callbacks for a filter change and for a sort order change, which carries the new order.
 */
package ru.calvovel.android.ralvifen.di

interface ChangeSortFilterListener {

    fun onFilterChanged()

    fun onSortOrderChanged(sortOrder: SortOrder)
}
