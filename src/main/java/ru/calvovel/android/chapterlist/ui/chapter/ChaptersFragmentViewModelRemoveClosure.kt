/*
 * Removes one chapter's download by passing its id, wrapped in a one-element array, to the view
 * model's remove use case; the scope is unused.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.chapterlist.domain.models.Chapter

internal class ChaptersFragmentViewModelRemoveClosure(
    private val chapter: Chapter,
    private val viewModel: ChaptersFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeDownloadUseCase.invoke(longArrayOf(chapter.id))
    }
}
