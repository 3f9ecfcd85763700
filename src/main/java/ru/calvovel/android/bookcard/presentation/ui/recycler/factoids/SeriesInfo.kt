/*
 * Holds a series count and the action tied to it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType

data class SeriesInfo(
    val seriesCount: Int,
    val action: ActionType
)
