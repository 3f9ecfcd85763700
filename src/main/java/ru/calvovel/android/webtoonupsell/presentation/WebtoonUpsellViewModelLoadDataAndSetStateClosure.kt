/*
 * Loads the upsell screen's data and picks its next state. After showing Loading, it fetches the
 * parent webtoon's detailed info and then the DravaZo full info on the IO dispatcher. Without a
 * network connection, it hands the parent webtoon to the downloaded-chapter path. With a
 * connection, a missing webtoon or missing full info closes the screen. Otherwise the view model
 * decides the upsell state from both.
 */
package ru.calvovel.android.webtoonupsell.presentation

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class WebtoonUpsellViewModelLoadDataAndSetStateClosure(
    private val viewModel: WebtoonUpsellViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(WebtoonUpsellState.Loading)
        // Filled on the IO dispatcher, also used for the offline fallback below
        val parentWebtoon = AtomicReference<DetailedBookDomain?>()
        val dravaZoFullInfo = withContext(viewModel.coroutineDispatcherProvider.io()) {
            parentWebtoon.set(
                viewModel.getDetailedCardBookInfoFoundationScenario(
                    viewModel.getUpsellParams().parentWebtoonId,
                    RequestDataStrategy.CACHE_OR_NETWORK
                )
            )
            // A null detailed book ends the block early and leaves the full info null.
            val domain = parentWebtoon.get() ?: return@withContext null
            viewModel.getDravaZoFullInfoScenario(
                viewModel.dravaZoBookInfoImplCreator.create(domain),
                GetDravaZoFullInfoScenario.Source.WEBTOON_UPSALE,
                null
            ).rightOrNull()
        }

        // Connectivity is checked only after loading, so offline the parent webtoon (possibly
        // null) is still passed on.
        if (!viewModel.networkChecker.hasConnection()) {
            viewModel.openDownloadedChapter(parentWebtoon.get())
            return
        }

        val webtoonInfo = parentWebtoon.get()
        if (webtoonInfo == null || dravaZoFullInfo == null) {
            viewModel.shootEvent(WebtoonUpsellEvent.Close)
            return
        }
        viewModel.decideUpsellState(dravaZoFullInfo, webtoonInfo)
    }
}
