/*
 * Collects chosen chapter ids for this screen, skipping nulls, and hands each one to
 * ChosenChapterIdCollector.
 */
package ru.calvovel.android.solnovio.ui

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun SolnoVioViewModel.observeChosenChapterIdState() {
    subscribeToChosenChapterIdUseCase(screenId).filterNotNull().collect(ChosenChapterIdCollector(this))
}
