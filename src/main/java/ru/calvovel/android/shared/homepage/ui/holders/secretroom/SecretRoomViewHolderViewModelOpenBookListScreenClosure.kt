/*
 * Sends the open-list analytics event when the secret room slider's main button opens the full
 * list. The view model launches this in a coroutine just before it navigates. The payload carries
 * the tab and block names and titles, a null book id and SLIDER_BUTTON as the click origin.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal class SecretRoomViewHolderViewModelOpenBookListScreenClosure(
    private val model: SecretRoomViewHolderViewModel,
    private val homeTab: HomeTab,
    private val block: ContentBlockSecretRoomSlider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.homepageAnalytic.sendOpenList(
            data = VitrinaClickData(
                name = homeTab.name,
                title = homeTab.title,
                blockName = block.name,
                blockTitle = block.title,
                id = null,
                clickOrigin = HomepageType.SLIDER_BUTTON)
        )
    }
}
