package ru.calvovel.android.solnovio.ui

/**
 * Listens only for chapters chosen on this screenId; suspends until that flow ends.
 */
internal suspend fun SolnoVioViewModel.observeChosenChapterIdState() {
    subscribeToChosenChapterIdUseCase(screenId).collect(ChosenChapterIdCollector(this))
}
