/*
 * Keys a chosen chapter id by screen id, so each screen can observe, set or drop its own choice.
 */
package ru.calvovel.android.solnovio.domain

import kotlinx.coroutines.flow.Flow

interface ChosenChapterRepository {
    fun subscribeToChosenChapterIdForScreenMap(
        screenId: String
    ): Flow<Long?>

    suspend fun updateChosenChapterIdForScreenMap(
        screenId: String,
        chosenChapterId: Long
    )

    fun removeState(screenId: String)
}
