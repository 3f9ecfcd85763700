/*
 * Sends an open-list analytics event for a switchable slider block. The event is built from the
 * home tab's name and title and the block's name and title. The model supplies only the analytics
 * sender, and the coroutine scope argument is not used.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal class SwitchableArtSliderViewHolderViewModelOpenListClosure(
    private val titleClick: Boolean,
    private val model: SwitchableArtSliderViewHolderViewModel,
    private val homeTab: HomeTab,
    private val block: ContentBlockSwitchableTabsSlider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A true titleClick reports HEADER as the click origin; false reports SLIDER_BUTTON.
        val type = if (titleClick) HomepageType.HEADER else HomepageType.SLIDER_BUTTON
        val homepageAnalytic = model.homepageAnalytic
        // The fifth field and filterValue stay null, so this event names no tab.
        homepageAnalytic.sendOpenList(
            VitrinaClickData(
                homeTab.name,
                homeTab.title,
                block.name,
                block.title,
                null,
                clickOrigin = type,
                filterValue = null,
            ),
        )
    }
}
