/*
 * Display settings for a filterable book list; scopeId defaults to null.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

data class FilterableBooksListUiDefaultArgs(
    val showSorting  : Boolean,
    val sortingUiType: String,
    val isSwipeRefreshEnabled: Boolean,
    val scopeId: String? = null
)
