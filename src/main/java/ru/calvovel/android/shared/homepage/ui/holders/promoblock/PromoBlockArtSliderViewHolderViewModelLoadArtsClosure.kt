/*
 * Starts loading the slider's arts for one content block. It may switch the art type from the
 * block URL, puts the UI into a loading state, starts the load timing and asks the repository to
 * load the URL with the cache policy. Results come back through the repository flows watched by
 * the subscribe closures.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock

internal class PromoBlockArtSliderViewHolderViewModelLoadArtsClosure(
    private val currentBlock: ContentBlockPromoBlockSlider,
    private val model: PromoBlockArtSliderViewHolderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.run {
            // A missing or non-numeric "art_groups" parameter leaves the art type unchanged.
            val groupId = Uri.parse(currentBlock.contentUrl).getQueryParameter("art_groups")
            // For a URL with art_groups=7, updateArtType receives 7.
            groupId?.toIntOrNull()?.let {
                bookListListeners.updateArtType(it)
            }
            uiState.update { LoadingBlock() }
            startAppPerformanceTrace.startHomepageLoadArtsInSliderDurationTrack()
            promoBooksListPaginationFoundationRepository.load(currentBlock.contentUrl, CachePolicy.CACHE)
        }
    }
}
