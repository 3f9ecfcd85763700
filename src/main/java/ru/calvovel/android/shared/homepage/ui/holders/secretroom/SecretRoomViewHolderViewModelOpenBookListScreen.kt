/*
 * Reports opening the full list from the secret room slider's button. It sends tab and block names
 * and titles, with SLIDER_BUTTON as the click origin.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal fun SecretRoomViewHolderViewModel.openBookListScreen(
    homeTab: HomeTab, block: ContentBlockSecretRoomSlider
) {
    // The unnamed null fills the fifth parameter by position, so it has to stay directly after
    // blockTitle for the call to compile.
    homepageAnalytic.sendOpenList(
        VitrinaClickData(
            name = homeTab.name,
            title = homeTab.title,
            blockName = block.name,
            blockTitle = block.title,
            null,
            clickOrigin = HomepageType.SLIDER_BUTTON,
        )
    )
}
