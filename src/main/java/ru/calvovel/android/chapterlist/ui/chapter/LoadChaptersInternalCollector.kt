/*
 * Applies each emitted chapter list to the view model: it stores the list's book, sets a loaded UI
 * state built from the list, then emits the index of the first playing chapter for scrolling.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.ChapterList

internal class LoadChaptersInternalCollector(
    private val viewModel: ChaptersFragmentViewModel
) : FlowCollector<ChapterList> {
    override suspend fun emit(value: ChapterList) {
        value.handleChapterList()
    }

    private suspend fun ChapterList.handleChapterList() {
        viewModel.book = book
        // The UI model is built from the whole list after the book has been stored on the view
        // model.
        viewModel.setState(ChaptersUIState.LoadedDataState(viewModel.toUiModel(this)))
        // -1 when no chapter is playing
        viewModel._scrollToPlayingChapterState.emit(
            list.indexOfFirst { playingChapter -> playingChapter.isPlaying }
        )
    }
}
