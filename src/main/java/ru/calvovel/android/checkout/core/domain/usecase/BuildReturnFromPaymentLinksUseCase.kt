/*
 * Builds the pair of URLs a payment flow returns to after success or failure. Payment methods that
 * are not third-party get the fixed placeholder URLs below. Third-party methods get one in-app
 * deep link to the homepage, with a scheme chosen by the app configuration. If the configuration
 * matches neither known variant, they also fall back to the placeholders.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import android.net.Uri
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkSchemeDomain
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.purchases.requestorder.domain.model.ReturnFromPaymentLinksDomain

const val SUCCESS_URL = "https://success"
const val FAILURE_URL = "https://failure"

class BuildReturnFromPaymentLinksUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    operator fun invoke(paymentMethod: PaymentMethodDomain): ReturnFromPaymentLinksDomain {
        appConfigurationProvider.appConfiguration
        if (paymentMethod !is PaymentMethodDomain.ThirdParty)
            return ReturnFromPaymentLinksDomain(
                successPayment = SUCCESS_URL,
                failPayment = FAILURE_URL
            )

        // Only the Listen and Litres.Rus configurations map to a scheme; any other configuration
        // yields null and skips the deep link.
        val scheme = when (appConfigurationProvider.appConfiguration) {
            is AppConfiguration.Listen -> DeeplinkSchemeDomain.LISTEN.value
            is AppConfiguration.Litres.Rus -> DeeplinkSchemeDomain.READ.value
            else -> null
        }

        val uri = scheme?.let {
            Uri.Builder()
                .scheme(it)
                .authority(DeeplinkAuthorityDomain.CONTENT.value)
                .appendPath(DeeplinkActionTypeDomain.HOMEPAGE.value)
                .build()
                .toString()
        }
        // With no scheme, uri is null, so success and failure get their separate constants instead
        // of sharing one link.
        return ReturnFromPaymentLinksDomain(
            successPayment = uri ?: SUCCESS_URL,
            failPayment = uri ?: FAILURE_URL
        )
    }
}
