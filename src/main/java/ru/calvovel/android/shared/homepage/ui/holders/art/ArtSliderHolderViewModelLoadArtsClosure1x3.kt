/*
 * Coroutine body that loads one slider block's tiles. invoke asks the view model's paginated
 * repository to load the block's contentUrl with CachePolicy.CACHE and the default save policy.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider

internal class ArtSliderHolderViewModelLoadArtsClosure1x3(
    private val currentBlock: ContentBlockSlider,
    private val model: ArtSliderHolderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // with(model) reaches the view model's internal repository. The passed scope is not used.
        with(model) {
            artListPaginationFoundationRepository.load(
                url = currentBlock.contentUrl,
                cachePolicy = CachePolicy.CACHE,
                saveBookPolicy = SaveBookPolicy.Default,
            )
        }
    }
}
