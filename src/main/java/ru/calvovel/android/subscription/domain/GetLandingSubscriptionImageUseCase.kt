/*
 * Picks the subscription landing image by precedence: the summer remote image while the current
 * time is inside a fixed date window, otherwise the general remote image when the remote config
 * flag is true, otherwise the local image.
 */
package ru.calvovel.android.subscription.domain

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.remoteconfig.RemoteConfig

class GetLandingSubscriptionImageUseCase(
    private val remoteConfig: RemoteConfig,
    private val timeUtils: TimeUtils
) {

    operator fun invoke(): Image {
        val isSummer2024StockEnabled = remoteConfig
            .getBoolean("android_subscription_landing_enable_remote_url")

        // The summer image is shown only between these dates, inclusive
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
        val startDate = simpleDateFormat.parse("01.07.2024").time
        // Adding one day moves the end to midnight after the last listed day, so that whole day is
        // inside the window; both dates are parsed in the default time zone.
        val endDate = simpleDateFormat.parse("31.08.2024").time + TimeUnit.DAYS.toMillis(1)
        val currentTime = timeUtils.currentTime

        return when {
            // Checked first, so inside the window the summer image is shown even when the config
            // flag is false.
            startDate <= currentTime && currentTime < endDate ->
                Image.Remote(REMOTE_URL_SUMMER)
            isSummer2024StockEnabled -> Image.Remote(REMOTE_URL)
            else -> Image.Local
        }
    }

    private companion object {
        private const val REMOTE_URL =
            "https://www.shop.example/static/mobile_apps/adv2024.png"
        private const val REMOTE_URL_SUMMER =
            "https://www.shop.example/static/mobile_apps/adv2024summer.png"
    }
}
