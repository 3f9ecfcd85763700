/*
 * Builds the web page address for topping up the account through a site payment system. invoke
 * picks the host from the payment system and the current language and fills it into a fixed https
 * pattern. It then appends query parameters for the system code, session id and the optional set
 * and sum.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase

import android.net.Uri

import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

class BuildWebSiteUrlUseCase(
    private val domainHelper: LTDomainHelper,
    private val localeHelper: LTLocaleHelper
) {
    operator fun invoke(
        paymentSystem: LitresWebSitePaymentSystem,
        customSet: Int?,
        sum: Float?,
        sid: String
    ): String {
        // Only the PayPal currency variants get a fixed host. PAY_PAL_EURO uses android.litres.ee
        // when the language code is "et" and android.litres.de otherwise, and all other systems
        // use the base domain.
        val domain: String = when (paymentSystem) {
            LitresWebSitePaymentSystem.PAY_PAL_EURO -> {
                if (localeHelper.currentLanguageCode == "et") {
                    "android.litres.ee"
                } else {
                    "android.litres.de"
                }
            }

            LitresWebSitePaymentSystem.PAY_PAL_PLN -> {
                "android.litres.pl"
            }

            LitresWebSitePaymentSystem.PAY_PAL_USD -> {
                "android.litres.com"
            }

            else -> domainHelper.getBaseDomain()
        }

        val url = String.format(
            URL_PUT_MONEY_ON_ACCOUNT_PATTERN,
            domain,
        )

        val builder = Uri.parse(url).buildUpon()

        // This when is an expression with no else branch, so it must cover every case of
        // LitresWebSitePaymentSystem to compile.
        val paymentSystemNumber = when (paymentSystem) {
            LitresWebSitePaymentSystem.WEBMONEY -> 50
            LitresWebSitePaymentSystem.YU_MONEY -> 55
            LitresWebSitePaymentSystem.PAY_PAL -> 69
            LitresWebSitePaymentSystem.PAY_PAL_USD -> 93
            LitresWebSitePaymentSystem.PAY_PAL_PLN -> 83
            LitresWebSitePaymentSystem.PAY_PAL_EURO -> 84
            LitresWebSitePaymentSystem.ROBOKASSA -> 7
            LitresWebSitePaymentSystem.QIWI_WALLET_WEB_CREDIT_CARD -> 104
            LitresWebSitePaymentSystem.MNOGO_RU -> 58
            LitresWebSitePaymentSystem.SBER_CARD -> 121
        }
        builder.appendQueryParameter("descr", paymentSystemNumber.toString())
        customSet?.let { builder.appendQueryParameter("custom_set", customSet.toString()) }
        builder.appendQueryParameter("otsid", sid)
            .appendQueryParameter("no_checkout_analytics", "1")
        // A null customSet or sum leaves out custom_set or summ. A sum is written with
        // Float.toString, so 150f is sent as 150.0.
        sum?.let { builder.appendQueryParameter("summ", sum.toString()) }
        return builder.build().toString()
    }

    private companion object {
        const val URL_PUT_MONEY_ON_ACCOUNT_PATTERN =
            "https://%s/pages/put_money_on_account/?noheader=1"
    }
}
