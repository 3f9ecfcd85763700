/*
 * Picks the pair of links a payment page returns to after success or failure. Only third-party
 * payment methods under either of the two matched app configurations get a deep link, which is
 * built from that configuration's scheme, the host content and the homepage action path, and is
 * used for both outcomes. Every other case gets the fixed https placeholder pair.
 */
package ru.calvovel.android.checkout.domain.usecases

import android.net.Uri
import ru.calvovel.android.checkout.domain.model.ReturnFromPaymentLinksDomain
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * Класс описывает бизнес-логику для формирования return url и backUrl.
 * @param appConfigurationProvider провайдер конфигурации приложения
 */
class BuildReturnFromPaymentLinksUseCase(
    private val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(paymentMethod: PaymentMethodDomain): ReturnFromPaymentLinksDomain {
        appConfigurationProvider.getAppConfiguration()
        val basePair = "https://success" to "https://failure"
        val baseReturnLink = if (paymentMethod is PaymentMethodDomain.ThirdParty) {
            // The else branch returns from invoke itself, so unmatched configurations skip link
            // building.
            val baseLink = when (appConfigurationProvider.getAppConfiguration()) {
                is AppConfiguration.Listen -> "litresaudio"
                is AppConfiguration.Litres.Rus -> "litresread"
                else -> return basePair.let { (success, failure) ->
                    ReturnFromPaymentLinksDomain(success, failure)
                }
            }
            Uri.Builder()
                .scheme(baseLink)
                .authority("content")
                .appendPath(DeeplinkActionTypeDomain.HOMEPAGE.value)
                .build()
                .toString()
        } else {
            return basePair.let { (success, failure) ->
                ReturnFromPaymentLinksDomain(success, failure)
            }
        }
        // Success and failure share one link, so the result alone does not tell them apart.
        return baseReturnLink.let { baseLink -> ReturnFromPaymentLinksDomain(successPayment = baseLink, failPayment = baseLink) }
    }
}
