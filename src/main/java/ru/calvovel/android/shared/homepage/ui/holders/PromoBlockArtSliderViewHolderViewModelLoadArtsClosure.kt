package ru.calvovel.android.shared.homepage.ui.holders

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock

/**
 * Suspend lambda that puts the slider into loading and starts fetching its arts from the block's
 * content URL.
 */
internal class PromoBlockArtSliderViewHolderViewModelLoadArtsClosure(
    private val currentBlock: ContentBlockPromoBlockSlider,
    private val model: PromoBlockArtSliderViewHolderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block URL may restrict the slider to a specific art type
        Uri.parse(currentBlock.contentUrl).getQueryParameter("art_groups")?.let {
            // A non-numeric value is ignored; the type is set before
            // loading so the request uses it.
            it.toIntOrNull()?.let { artType -> model.bookListListeners.updateArtType(artType = artType) }
        }
        // Loading state is shown before the load trace starts and the repository is asked.
        model.uiState.update { LoadingBlock() }

        model.startAppPerformanceTrace.startHomepageLoadArtsInSliderDurationTrack()

        // CACHE policy lets a cached list be served instead of always hitting the network.
        model.artListPaginationRepository.load(
            bookDownloadUrl = currentBlock.contentUrl,
            cachePolicy = CachePolicy.CACHE
        )
    }
}
