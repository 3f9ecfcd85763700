/*
 * Immutable settings for the list body: refresh switch and empty-list text.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.runtime.Immutable

@Immutable
data class BooksListBodySettings(
    val isRefreshEnabled: Boolean,
    val emptyText: String
)
