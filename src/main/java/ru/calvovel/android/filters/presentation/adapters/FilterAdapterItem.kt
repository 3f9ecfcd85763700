/*
 * Data a filter chip shows: label, value, query name and selection state.
 */
package ru.calvovel.android.filters.presentation.adapters

interface FilterAdapterItem {
    val name: String
    val value: String
    val queryName: String
    val isSelected: Boolean
}
