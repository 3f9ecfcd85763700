/*
 * Immutable UI data for one fast filter: its query name, title, value, optional count and
 * selection flag.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.runtime.Immutable

@Immutable
data class FastFilterUiItem(
    val queryName: String,
    val title: String,
    val value: String,
    val count: Int?,
    val isSelected: Boolean
)
