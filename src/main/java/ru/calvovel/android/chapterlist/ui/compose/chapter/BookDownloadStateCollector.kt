/*
 * Forwards download states to a wrapped collector, dropping every state whose bookId differs from
 * the view model's bookId.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

class BookDownloadStateCollector(
    private val collector: FlowCollector<ChapterDownloadState>,
    private val model: ChaptersTabViewModel,
) : FlowCollector<ChapterDownloadState> {

    /**
     * The bookId is read on each emission, not captured once at construction.
     */
    override suspend fun emit(value: ChapterDownloadState) {
        // Пропускает только состояния загрузки текущей книги
        if (value.bookId == model.bookId) {
            collector.emit(value)
        }
    }
}
