/*
 * Stores a chapter id as the chosen one for a screen and suspends until the repository update
 * returns.
 */
package ru.calvovel.android.solnovio.domain

class UpdateChosenChapterIdUseCase(private val chosenChapterRepository: ChosenChapterRepository) {
    suspend operator fun invoke(screenId: String, chosenChapterId: Long) {
        return chosenChapterRepository.updateChosenChapterIdForScreenMap(screenId, chosenChapterId)
    }
}
