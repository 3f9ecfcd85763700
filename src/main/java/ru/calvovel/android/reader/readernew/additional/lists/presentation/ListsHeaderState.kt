/*
 * Immutable header state for the lists screen, defaulting to an empty title, no author and not a
 * fragment.
 */
package ru.calvovel.android.reader.readernew.additional.lists.presentation

import androidx.compose.runtime.Immutable

@Immutable
public data class ListsHeaderState(
    val bookTitle: String = "",
    val bookAuthor: String? = null,
    val isFragment: Boolean = false,
)
