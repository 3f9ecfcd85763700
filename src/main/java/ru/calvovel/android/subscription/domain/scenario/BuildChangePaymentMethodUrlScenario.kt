/*
 * Builds a web store link for attaching a payment method to a subscription. It returns null when
 * the app configuration has no deep link scheme or no one-time sid is obtained. An in-app deep
 * link to the subscription screen is built first. It is reused as the fail, success and back
 * redirect. The one-time sid goes in as the last query parameter.
 */
package ru.calvovel.android.subscription.domain.scenario

import android.net.Uri
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkSchemeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain
import ru.calvovel.android.core.utils.rightOrNull

class BuildChangePaymentMethodUrlScenario(
    private val getOneTimeSidUseCase: GetOneTimeSidUseCase,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    suspend operator fun invoke(subscriptionId: Int): String? {
        // The Listen configuration maps to the LISTEN scheme and both Litres configurations map to
        // READ. Any other configuration gives null, so no link is built.
        val deepLinkScheme: String? = when (val appConfiguration = appConfigurationProvider.appConfiguration) {
            is AppConfiguration.Listen -> DeeplinkSchemeDomain.LISTEN.value
            is AppConfiguration.Litres.Global, is AppConfiguration.Litres.Rus -> DeeplinkSchemeDomain.READ.value
            else -> {
                null
            }
        }
        if (deepLinkScheme == null) {
            return null
        }
        // appendQueryParameter percent-encodes this deep link when it is added below, so it
        // survives as a single query value.
        val returnUrl = Uri.Builder()
            .scheme(deepLinkScheme)
            .authority(DeeplinkAuthorityDomain.CONTENT.value)
            .appendPath(DeeplinkActionTypeDomain.SCREEN.value)
            .appendPath(DeeplinkScreenDomain.LITRES_SUBSCRIPTION.value)
            .build().toString()
        // Only the success side of the sid result is used. A failure becomes null and the method
        // returns null.
        val oneTimeSid = getOneTimeSidUseCase().rightOrNull()
        return if (oneTimeSid != null) {
            Uri.Builder()
                .scheme("https")
                .authority("store.example")
                .appendPath("purchase")
                .appendPath("order-creation")
                .appendQueryParameter("offer-type", "payment_method_linking")
                .appendQueryParameter("from", "android_user_profile")
                .appendQueryParameter("mode", "to-subscription")
                .appendQueryParameter("subscription-id", subscriptionId.toString())
                .appendQueryParameter("redirect-fail", returnUrl)
                .appendQueryParameter("redirect-success", returnUrl)
                .appendQueryParameter("back-url", returnUrl)
                .appendQueryParameter("otsid", oneTimeSid)
                .build().toString()
        } else {
            null
        }
    }
}
