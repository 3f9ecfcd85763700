/*
 * Clears the chosen-chapter state for one screen by delegating to the repository's removeState.
 */
package ru.calvovel.android.solnovio.domain

class RemoveChosenChapterIdUseCase(private val chosenChapterRepository: ChosenChapterRepository) {
    operator fun invoke(screenId: String) {
        return chosenChapterRepository.removeState(screenId)
    }
}
