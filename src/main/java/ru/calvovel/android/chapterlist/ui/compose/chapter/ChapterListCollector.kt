/*
 * Pushes each emitted chapter list into the view model. It stores the book, maps the chapters to
 * UI models, clears loading and sets the title, then records the playing index and asks for draft
 * info.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.chapterlist.domain.models.ChapterList

class ChapterListCollector(private val viewModel: ChaptersTabViewModel) :
    FlowCollector<ChapterList> {
    override suspend fun emit(value: ChapterList) {
        viewModel.book = value.book
        viewModel.mutableUiState.update { uiState ->
            uiState.copy(
                chapterList = value.list.map(::ChapterUiModel).toImmutableList(),
                isLoading = false,
                title = value.book.title
            )
        }

        // A separate update, so observers may briefly see the new list with the old index. When
        // nothing is playing, indexOfFirst gives -1, which matches the state default.
        viewModel.mutableUiState.update { uiState ->
            uiState.copy(
                playingItemIndex = value.list.indexOfFirst { it.isPlaying }
            )
        }
        viewModel.loadInfoForDraft()
    }
}
