/*
 * Inputs for one start or fail event; errorCodeName is read only on failure, and previousState is
 * read only on success.
 */
package ru.calvovel.android.player.shared.startplayingtracking.startfailtracker

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource

data class  StartFailData (
    val isSuccess: Boolean,
    val errorCodeName: String? = null,
    val speed: String,
    val sleepTimerData: String?,
    val currentContentPosition: Long,
    val previousState: PreviousState,
    val playerClickSource: PlayerClickSource
)
