/*
 * Builds the address of the put-money-on-account page for older payment systems, picking the host
 * by payment system and language and appending payment and session parameters.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.usecase

import android.net.Uri

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.helper.LTDomainHelper

private const val PUTTING_MONEY_ON_ACCOUNT_URL_FORMAT = "https://%s/pages/put_money_on_account/?noheader=1"

@Deprecated(message = "Используется только для старых платежных методов")
class BuildLitresWebSiteUrlUseCase(
    private val domainHelper: LTDomainHelper,
    private val localeHelper: LTLocaleHelper,
) {

    /**
     * Query parameters come out in the order descr, custom_set, otsid, no_checkout_analytics,
     * summ, and each optional one is left out when it is null.
     */
    operator fun invoke(paymentSystem: PaymentSystemDomain, customSet: Int?, sum: Float?, sid: String): String {
        // Other payment systems fall back to the default domain
        val validDomain = when(paymentSystem) {
            PaymentSystemDomain.PAY_PAL_USD -> "android.bookshop-com.example"
            PaymentSystemDomain.PAY_PAL_PLN -> "android.bookshop-pl.example"
            // The euro choice depends on the current language code, so the same input can give
            // different hosts in different locales.
            PaymentSystemDomain.PAY_PAL_EURO -> if (localeHelper.getCurrentLanguageCode() == "et") "android.bookshop-com.example" else "android.bookshop-de.example"
            else -> null
        }

        val webSiteUrl = String.format(
            PUTTING_MONEY_ON_ACCOUNT_URL_FORMAT,
            validDomain ?: domainHelper.getBaseDomain()
        )
        var resultUrl = Uri.parse(webSiteUrl)
            .buildUpon()
            .appendQueryParameter("descr", paymentSystem.id.toString())
        customSet?.let {
            resultUrl = resultUrl.appendQueryParameter("custom_set", it.toString())
        }

        return resultUrl
            .appendQueryParameter("otsid", sid)
            .appendQueryParameter("no_checkout_analytics", "1")
            .apply {
                // appendQueryParameter changes the builder in place, so its return value is not
                // needed here; a sum of 150f is written as summ=150.0.
                sum?.let {
                    appendQueryParameter("summ", it.toString())
                }
            }
            .build().toString()
    }
}
