/*
 * Suspending closure that starts downloading one chapter of the view model's current book, with
 * the player given as the request's source.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Скачивает конкретную главу книги
 */
internal class ChaptersTabViewModelDownloadClosure(
    private val viewModel: ChaptersTabViewModel,
    private val chapter: ChapterUiModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the view model has no book yet, nothing is downloaded and no error is raised.
        viewModel.book?.let { book ->
            viewModel.downloadChapter(
                book,
                chapter.chapterId,
                chapter.index,
                chapter.title,
                SourceInternal.Player
            )
        }
    }
}
