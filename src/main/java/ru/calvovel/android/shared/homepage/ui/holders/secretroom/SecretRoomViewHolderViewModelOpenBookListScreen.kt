package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal fun SecretRoomViewHolderViewModel.openBookListScreen(
    homeTab: HomeTab, block: ContentBlockSecretRoomSlider
) {
    // The positional null leaves the fifth field empty for this list-open event. The type marks
    // the click as coming from the slider button.
    homepageAnalytic.sendOpenList(
        VitrinaClickData(
            homeTabName = homeTab.name,
            homeTabTitle = homeTab.title,
            vitrinaName = block.name,
            vitrinaTitle = block.title,
            null,
            homepageType = HomepageType.SLIDER_BUTTON,
        )
    )
}
