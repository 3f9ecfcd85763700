/*
 * Builds the app deeplink that Sber payment returns to after success, with the URI scheme chosen
 * by the current app configuration. Configurations other than the two matched ones produce a Left
 * instead of a link.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain

import android.net.Uri
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.utils.Either

class GetDeeplinkFromSberToLitresUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    operator fun invoke(): Either<UnsupportedAppConfiguration, String> =
        when (appConfigurationProvider.getAppConfiguration()) {
            is AppConfiguration.Litres -> "litresread"
            is AppConfiguration.Listen -> "litresaudio"
            else -> null
        }
            ?.let { scheme ->
                Either.Right(
                    Uri.Builder().scheme(scheme)
                        .authority("content")
                        .appendPath(DeeplinkActionTypeDomain.CHECKOUT.value)
                        .appendPath("success_sber_payment_callback")
                        .build()
                        .toString()
                )
            }
            ?: Either.Left(UnsupportedAppConfiguration)

    /**
     * A data-free marker for the Left side; the scenario turns it into its own failure type.
     */
    object UnsupportedAppConfiguration
}
