/*
 * Suspend lambda that loads the list's first page through the view model's load scenario with its
 * save policy, and does nothing while artListUrlData is null.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import kotlinx.coroutines.CoroutineScope

internal class BooksListFoundationViewModelLoadFirstPageClosure(
    private val viewModel: BooksListFoundationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.artListUrlData?.let {
            viewModel.loadArtListByUrlDataScenario(artListUrlData = it, saveBookPolicy = viewModel.saveBookPolicy)
        }
    }
}
