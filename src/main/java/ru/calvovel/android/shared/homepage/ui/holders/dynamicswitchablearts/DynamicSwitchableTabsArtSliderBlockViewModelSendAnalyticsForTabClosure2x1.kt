/*
 * Sends one vitrina click event through the model's homepageAnalytic. The event combines the
 * domain tab's name and title with the content block's name and title, and uses the UI tab's title
 * as the filter value, with the click origin fixed to FILTER.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

/**
 * Reports a click on a slider tab.
 */
internal class DynamicSwitchableTabsArtSliderBlockViewModelSendAnalyticsForTabClosure2x1(
    private val model: DynamicSwitchableTabsArtSliderBlockViewModel,
    private val tab: HomeTab,
    private val tabUi: DynamicSliderTabUi
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            // The fifth argument is passed by position as null, which Kotlin allows among named
            // arguments because it stays in its declared place.
            homepageAnalytic.sendVitrinaClick(
                VitrinaClickData(
                    name = tab.name,
                    title = tab.title,
                    blockName = contentBlock.name,
                    blockTitle = contentBlock.title,
                    null,
                    clickOrigin = HomepageType.FILTER,
                    filterValue = tabUi.title,
                )
            )
        }
    }
}
