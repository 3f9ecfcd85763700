/*
 * Suspending closure whose only action is to call the view model's loadChaptersInternal, so its
 * behaviour lives entirely in that method.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

/**
 * Запускает основную загрузку глав
 */
internal class ChaptersTabViewModelLoadChaptersClosure2(
    private val viewModel: ChaptersTabViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadChaptersInternal()
    }
}
