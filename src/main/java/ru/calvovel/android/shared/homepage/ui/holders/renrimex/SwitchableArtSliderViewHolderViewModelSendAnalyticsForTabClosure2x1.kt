/*
 * Reports a vitrina click for a tab chosen in a switchable slider. The click origin is always
 * FILTER, and the tab's title goes in as the filter value. The slider's name and title come from
 * the model's content block, read when invoke runs, not from a block passed in. The coroutine
 * scope is not used.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

internal class SwitchableArtSliderViewHolderViewModelSendAnalyticsForTabClosure2x1(
    private val model: SwitchableArtSliderViewHolderViewModel,
    private val homeTab: HomeTab,
    private val tab: SwitchableArtSliderTabContent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val homepageAnalytic = model.homepageAnalytic
        val slider = model.contentBlock
        val type = HomepageType.FILTER
        val title = tab.title
        // Unlike the open-list event, this one goes through sendVitrinaClick and carries the tab
        // title in filterValue.
        homepageAnalytic.sendVitrinaClick(
            VitrinaClickData(
                homeTab.name,
                homeTab.title,
                slider.name,
                slider.title,
                null,
                clickOrigin = type,
                filterValue = title,
            ),
        )
    }
}
