/*
 * Opens a URL in a Custom Tab from the current activity and, when nothing on the device can handle
 * it, falls back to a store link chosen by the app configuration. If that link cannot be handled
 * either, it shows a snackbar instead. The returned Boolean reports whether any activity was
 * launched.
 */
package ru.calvovel.android.di.provider

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.utils.Utils

class CustomTabsOpenImpl(
    private val currentActivityProvider: CurrentActivityProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
) : CustomTabsOpen {
    override fun invoke(url: String) : Boolean {
        // Without a current activity there is nothing to launch from, so the call returns false
        // and nothing is shown.
        val context = currentActivityProvider.provide() ?: return false

        // The builder is used with its defaults; the wrapped plain Intent carries the URL, and the
        // builder's start-animation bundle is passed along when it is launched.
        val intent = CustomTabsIntent.Builder().build()
        intent.intent.apply {
            data = Uri.parse(url)
        }

        // Checking for a handler first keeps startActivity from throwing when no app can open the
        // URL.
        return if (intent.intent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(context, intent.intent, intent.startAnimationBundle)
            true
        } else {
            // No activity can open the url, fall back to the store link of the current app flavour
            val googleMarketLink =
                GOOGLE_MARKET_LINK + if (appConfigurationProvider.getAppConfiguration().isListen()) {
                    GOOGLE_MARKET_ID_LISTEN
                } else {
                    GOOGLE_MARKET_ID_DEFAULT
                }

            val googleMarketIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(googleMarketLink))
            // Sets flags to NEW_TASK alone, replacing any flags the Intent had.
            googleMarketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // An empty query result means no store handler exists, so the snackbar is shown and
            // false is returned.
            if (context.packageManager
                    .queryIntentActivities(googleMarketIntent, 0)
                    .isNotEmpty()
            ) {
                context.startActivity(googleMarketIntent)
                true
            } else {
                Utils.showSnackbarMessage(context, R.string.can_not_open_gp)
                false
            }
        }
    }

    private companion object {
        const val GOOGLE_MARKET_LINK = "https://app.onelink.example/APP_LINK_ID_1?af_dp="
        const val GOOGLE_MARKET_ID_LISTEN = "https://app.onelink.example/APP_LINK_ID_1?af_dp="
        const val GOOGLE_MARKET_ID_DEFAULT = "https://app.onelink.example/APP_LINK_ID_2?af_dp="
    }
}
