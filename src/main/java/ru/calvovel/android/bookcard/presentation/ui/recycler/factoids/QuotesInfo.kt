/*
 * Holds a quote count as display text and as a number, with its action.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType

data class QuotesInfo(
    val quotesCountFormatted: String,
    val quotesCount: Int,
    val action: ActionType
)
