/*
 * Builds a content deeplink for a book and opens the promo info screen with it. If bookId is null,
 * nothing is opened.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.utils.Utils

class OpenPromoArtInfoUseCase(
    private val appNavigator: AppNavigator,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(promoInfo: String, bookId: Long?) {
        bookId?.let {
            // The URI joins the scheme for the current app configuration, the CONTENT authority,
            // "/b/" and the id. For example, id 123 ends in "/b/123".
            val deeplinkUri = Utils.getURISchemeForApp(appConfigurationProvider.appConfiguration) +
                    DeeplinkAuthorityDomain.CONTENT.value + "/b/" + it
            appNavigator.openPromoArtInfo(promoInfo, deeplinkUri)
        }
    }
}
