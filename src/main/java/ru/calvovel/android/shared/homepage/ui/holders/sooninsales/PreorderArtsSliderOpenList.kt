/*
 * Reports an open-list analytics event for the preorder slider. The event is tagged with the tab's
 * and the slider's name and title, and with whether the header or the slider's button was tapped.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales

import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal class PreorderArtsSliderOpenList(
    private val titleClick: Boolean,
    private val model: PreorderArtsSliderViewModel,
    private val tab: HomeTab,
    private val slider: ContentBlockSoonInSalesArtSlider
) {

    fun run() {
        // A title tap is recorded as HEADER, and any other tap as SLIDER_BUTTON.
        val type = if (titleClick) HomepageType.HEADER else HomepageType.SLIDER_BUTTON
        model.homepageAnalytic.sendOpenList(
            VitrinaClickData(
                tab.name,
                tab.title,
                slider.name,
                slider.title,
                null,
                clickOrigin = type,
            )
        )
    }
}
