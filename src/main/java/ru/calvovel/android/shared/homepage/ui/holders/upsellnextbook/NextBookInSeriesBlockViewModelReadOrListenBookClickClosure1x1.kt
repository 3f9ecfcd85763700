/*
 * A suspend lambda object bound to a view model and one slider tile. It builds click data from the
 * view model's home tab, its next-book-in-series block, and the tile's hub id and analytics type,
 * then passes that data to sendOpenArt.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Reports the opening of the tile's art to the home page analytics.
 */
internal class NextBookInSeriesBlockViewModelReadOrListenBookClickClosure1x1(
    private val model: NextBookInSeriesBlockViewModel,
    private val item: ArtSliderTileItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used, and every value comes from the model or the item.
        val data = model.prepareVitrinaClickData(
            model.homeTab,
            model.contentBlockNextBookInSeries,
            item.hubId,
            item.getTypeForAnalytics()
        )
        model.homepageAnalytic.sendOpenArt(
            data,
            1
        )
    }
}
