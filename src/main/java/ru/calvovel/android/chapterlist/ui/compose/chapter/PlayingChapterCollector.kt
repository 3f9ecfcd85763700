/*
 * Marks the currently playing chapter in the view model's chapter list whenever the player reports
 * a new position.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.ContentPosition

internal class PlayingChapterCollector(
    private val model: ChaptersTabViewModel,
) : FlowCollector<ContentPosition> {
    override suspend fun emit(value: ContentPosition) {
        // Positions that arrive while the UI state is not valid for chapter updates are dropped,
        // not queued.
        if (model.isValidUiStateToUpdateChapters()) {
            val chapterList = model.mutableUiState.value.chapterList.map {
                // With position index 2 and chapters 0 to 3, only chapter 2 gets isPlaying true
                // and all others are set to false.
                it.copy(isPlaying = it.index == value.index)
            }
            model.updateChapterListInState(chapterList)
        }
    }
}
