/*
 * Holds a review count as display text and as a number, with its action.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType

data class ReviewsInfo(
    val reviewCountFormatted: String,
    val reviewCount: Int,
    val action: ActionType
)
