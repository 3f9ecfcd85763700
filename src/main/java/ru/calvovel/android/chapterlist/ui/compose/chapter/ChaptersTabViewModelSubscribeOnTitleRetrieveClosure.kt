/*
 * Coroutine body that collects retrieved chapter metadata from the view model and applies each
 * item through TitleRetrieveCollector, suspending until that flow completes.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

internal class ChaptersTabViewModelSubscribeOnTitleRetrieveClosure(
    private val viewModel: ChaptersTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chapterMetadataRetrieved.collect(TitleRetrieveCollector(viewModel))
    }
}
