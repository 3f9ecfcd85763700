/*
 * Describes one filter option with its document count and selection state.
 */
package ru.calvovel.android.filters.domain

data class FacetData(val value: String, val documentsCount: Int, val isSelected: Boolean, val title: String?)
