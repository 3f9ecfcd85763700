/*
 * Resolves a lowercase two-letter country code for the device, preferring the SIM country, then
 * the network country on non-CDMA phones, and finally the first configured locale's country when
 * no telephony service or valid code exists.
 */
package ru.calvovel.android.support.domain.usecase

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

class GetCountryExtendedUseCase {
    operator fun invoke(context: Context): String {
        var country: String? = null
        val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE)
        if (telephonyService is TelephonyManager) {
            val telephony = telephonyService
            val simCountry = telephony.simCountryIso
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                country = simCountry.lowercase(Locale.getDefault())
            } else if (telephony.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                val networkCountry = telephony.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    country = networkCountry.lowercase(Locale.getDefault())
                }
            }
        }
        if (country == null) {
            country = context.resources.configuration.locales[0].country
        }

        // Lowercasing again leaves telephony values unchanged and normalizes the locale fallback,
        // so "US" becomes "us".
        return country.lowercase(Locale.getDefault())
    }
}
