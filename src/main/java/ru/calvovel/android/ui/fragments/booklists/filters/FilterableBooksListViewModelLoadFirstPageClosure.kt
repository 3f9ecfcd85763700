/*
 * Loads the first page of an art list for a URL from the network, using the model's save-book
 * policy.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.core.models.ArtListUrlData

internal class FilterableBooksListViewModelLoadFirstPageClosure(
    private val model: FilterableBooksListViewModel,
    private val url: ArtListUrlData?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadArtListByUrlUseCase(
            urlData = url ?: return,
            cachePolicy = CachePolicy.NETWORK,
            saveBookPolicy = model.getSaveBookPolicy()
        )
    }
}
