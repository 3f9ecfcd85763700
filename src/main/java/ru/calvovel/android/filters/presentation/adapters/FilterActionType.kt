/*
 * Events a filter list reports to its listener: a chip clicked, dismiss all, or more filters for a
 * query name.
 */
package ru.calvovel.android.filters.presentation.adapters

sealed interface FilterActionType {
    data class OnFilterCLick(
        val item: FilterAdapterItem
    ) : FilterActionType

    data object OnDismissAllClick : FilterActionType

    data class OnShowMoreFiltersClick(val queryName: String) : FilterActionType
}
