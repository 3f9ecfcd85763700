/*
 * Sends the open-list analytics event for an art slider block, with click data built by the view
 * model's prepareVitrinaClickData from the home tab and the block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal class ArtSliderHolderViewModelOpenListClosure(
    private val titleClick: Boolean,
    private val model: ArtSliderHolderViewModel,
    private val homeTab: HomeTab,
    private val block: ContentBlockSlider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A click on the title is tagged HEADER, and every other call is tagged SLIDER_BUTTON.
        val type = if (titleClick) HomepageType.HEADER else HomepageType.SLIDER_BUTTON
        model.homepageAnalytic.sendOpenList(
            model.prepareVitrinaClickData(homeTab, block, null, type)
        )
    }
}
