/*
 * Wraps another collector so each chapter download state reaches it paired with that chapter's
 * list position.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.toChapterState
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

/**
 * Decorator collector: resolves chapter index via
 * [ChaptersFragmentViewModel.getIndexByMediaId], filters out not-found entries,
 * then emits [ChapterStateData] downstream.
 */
class ChapterStateMapperCollector(
    private val downstream: FlowCollector<ChapterStateData>,
    private val viewModel: ChaptersFragmentViewModel,
) : FlowCollector<ChapterDownloadState> {

    override suspend fun emit(value: ChapterDownloadState) {
        val index = viewModel.getIndexByMediaId(value.chapterId)
        // A negative index marks a chapter id absent from the current list, and that state is
        // dropped.
        if (index >= 0) {
            // Awaits the downstream emit, so updates keep source order.
            downstream.emit(ChapterStateData(index, value.toChapterState()))
        }
    }
}
