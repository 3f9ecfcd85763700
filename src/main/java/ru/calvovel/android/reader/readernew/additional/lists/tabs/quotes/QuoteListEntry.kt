/*
 * Lists the rows of the quotes list, each either a section header or a quote card, with a key that
 * identifies the row.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.runtime.Immutable

@Immutable
sealed interface QuoteListEntry {
    val key: String

    @Immutable
    data class Header(override val key: String, val title: String) : QuoteListEntry

    @Immutable
    data class Quote(override val key: String, val ui: QuoteUiModel) : QuoteListEntry
}
