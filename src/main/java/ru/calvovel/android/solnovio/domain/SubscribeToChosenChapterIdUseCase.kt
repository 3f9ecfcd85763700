/*
 * Returns the repository's flow of the chosen chapter id for a screen, passing the screen id
 * through unchanged.
 */
package ru.calvovel.android.solnovio.domain

import kotlinx.coroutines.flow.Flow

class SubscribeToChosenChapterIdUseCase(private val chosenChapterRepository: ChosenChapterRepository) {
    operator fun invoke(screenId: String): Flow<Long?> {
        return chosenChapterRepository.subscribeToChosenChapterIdForScreenMap(screenId)
    }
}
