/*
 * Holds the chapter count for the draft block and the action its tap reports.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType

data class DraftInfo(
    val chaptersCount: Int,
    val action: ActionType,
)
