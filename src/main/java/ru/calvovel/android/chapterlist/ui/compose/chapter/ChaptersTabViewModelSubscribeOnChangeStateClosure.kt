/*
 * Coroutine body that collects the view model's download state data and feeds each value to
 * ChangeStateCollector until that flow ends.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

internal class ChaptersTabViewModelSubscribeOnChangeStateClosure(
    private val viewModel: ChaptersTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.downloadStateData.collect(ChangeStateCollector(viewModel))
    }
}
