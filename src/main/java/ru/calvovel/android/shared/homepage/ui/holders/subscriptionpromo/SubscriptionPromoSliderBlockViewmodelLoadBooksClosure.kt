/*
 * Starts a load of the subscription promo slider's books. It reads an optional numeric art_groups
 * filter from the block's content URL and passes it to the viewmodel's bookListListeners. It then
 * switches the UI state to loading and asks the pagination repository to load that same URL with
 * the cache policy and the promo-book save policy.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock

internal class SubscriptionPromoSliderBlockViewmodelLoadBooksClosure(
    private val block: ContentBlockSubscriptionPromoSlider,
    private val viewmodel: SubscriptionPromoSliderBlockViewmodel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewmodel) {
            // The block's content URL may restrict the art type shown in the slider
            val artType =
                Uri.parse(block.contentUrl).getQueryParameter("art_groups")
            artType?.toIntOrNull()?.let {
                // A non-numeric art_groups value is skipped, and the load runs without the
                // art-type filter.
                val artTypeInt = it
                bookListListeners.updateArtType(artTypeInt)
            }

            // Loading is set before load is called, so the slider shows a loading block while the
            // request runs; results reach the UI only through the repository's books and state
            // flows, which the other closures collect.
            uiState.update { LoadingBlock() }
            artListPaginationRepository.load(
                block.contentUrl,
                CachePolicy.CACHE,
                SaveBookPolicy.PromoBook
            )
        }
    }
}
