/*
 * Single callback through which filter list rows report each FilterActionType.
 */
package ru.calvovel.android.filters.presentation.adapters

interface OnFilterClickListener {

    fun onFilterClick(
        actionType: FilterActionType
    )
}
