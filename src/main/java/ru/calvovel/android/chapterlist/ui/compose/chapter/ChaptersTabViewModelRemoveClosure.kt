/*
 * Suspending closure that removes the stored download of one chapter through the view model.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

/**
 * Удаляет загрузку для отдельной главы.
 */
internal class ChaptersTabViewModelRemoveClosure(
    private val viewModel: ChaptersTabViewModel,
    private val chapter: ChapterUiModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The array goes in unspread, so this use case takes a LongArray, here holding only this
        // chapter's id.
        viewModel.removeDownloadUseCase(longArrayOf(chapter.id))
    }
}
