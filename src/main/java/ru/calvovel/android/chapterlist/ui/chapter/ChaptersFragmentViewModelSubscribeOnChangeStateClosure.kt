package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.CoroutineScope

/**
 * Handles subscription to download state events for the current book.
 */
internal class ChaptersFragmentViewModelSubscribeOnChangeStateClosure(
    private val viewModel: ChaptersFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends for as long as the download state flow stays active, so cancel the scope
        // to stop it.
        viewModel.downloadStateData
            .collect(ChapterStateCollector(viewModel))
    }
}
