/*
 * Bundles the options a filterable books list screen is opened with; scopeId defaults to null when
 * omitted.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

data class FilterableBooksListArgs(val showSorting: Boolean,
                               val sortingUiType: String,
                               val isSwipeRefreshEnabled: Boolean,
                               val scopeId: String? = null)
