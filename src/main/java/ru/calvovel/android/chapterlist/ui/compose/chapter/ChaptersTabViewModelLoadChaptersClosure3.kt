/*
 * Suspending closure that invokes the view model's resumeAllDownloadsUseCase with no arguments, so
 * no chapter or book id is passed to it.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

/**
 * Возобновляет все приостановленные загрузки
 */
internal class ChaptersTabViewModelLoadChaptersClosure3(
    private val viewModel: ChaptersTabViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resumeAllDownloadsUseCase()
    }
}
