/*
 * On each content position, copies the view model's chapter list with only the chapter whose index
 * matches marked as playing, and stores the copy back.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.ContentPosition

class ChapterPositionCollector(
    private val viewModel: ChaptersTabViewModel
) : FlowCollector<ContentPosition> {
    override suspend fun emit(position: ContentPosition) {
        // When the view model reports its UI state is not valid for chapter updates, the position
        // is dropped and the list is left unchanged.
        if (viewModel.isValidUiStateToUpdateChapters()) {
            val infiniteList = buildList {
                viewModel.mutableUiState.value.chapterList.forEach {
                    // Index 2 over chapters 0..3 flags only chapter 2; if no chapter matches, none
                    // is playing.
                    add(it.copy(isPlaying = it.index == position.index))
                }
            }
            viewModel.updateChapterListInState(infiniteList)
        }
    }
}
