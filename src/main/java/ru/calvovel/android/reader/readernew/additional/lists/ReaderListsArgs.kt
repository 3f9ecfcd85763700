package ru.calvovel.android.reader.readernew.additional.lists

import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab

/**
 * TOC / Bookmarks / Quotes.
 */
data class ReaderListsArgs(
    val initialTab: ReaderListsTab = ReaderListsTab.Toc,
    val selectedQuoteId: String? = null,
)
