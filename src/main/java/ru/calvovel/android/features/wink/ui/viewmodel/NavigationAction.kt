/*
 * Lists the navigation actions as a closed set: some carry nothing, others carry the URL,
 * arguments or store links they need.
 */
package ru.calvovel.android.features.wink.ui.viewmodel

import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.features.wink.domain.model.AppStoreUrls

/**
 * Because it is sealed, a when over these actions can cover every case without an else branch.
 */
sealed interface NavigationAction {
    data object CloseScreen : NavigationAction

    data object CloseScreenWithSuccess : NavigationAction

    data class OpenTermsAndConditions(val url: String) : NavigationAction

    data class OpenRalvaNo(val args: RalvaNoArgs) : NavigationAction

    data class OpenWinkInStore(val appStoreUrls: AppStoreUrls) : NavigationAction
}
