/*
 * Holds the episode count for the podcast block and the action its tap reports.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType

data class PodcastInfo(
    val episodesCount: Int,
    val action: ActionType
)
