/*
 * Suspending closure that cancels the download of a single chapter through the view model.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

/**
 * Отменяет скачивание главы.
 */
internal class ChaptersTabViewModelCancelDownloadClosure(
    private val viewModel: ChaptersTabViewModel,
    private val chapter: ChapterUiModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Spreading a one-element array fills the use case's vararg with just this chapter's id.
        viewModel.cancelChapterDownloadUseCase(*longArrayOf(chapter.id))
    }
}
