/*
 * Answers the splash screen's questions about the app. It reaches the application singleton to
 * check which activity is current and whether the main activity has started. Partner setup, the
 * URI scheme and the country code are delegated to static helpers. The launch intent is built to
 * point at MainActivity.
 */
package ru.calvovel.android.di.provider.splash

import android.content.Context
import android.content.Intent
import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.partner.PartnerHelper
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.splash.providers.SplashDependencyProvider
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.Utils

class SplashActivityProviderImpl(
    private val appConfigurationProvider: AppConfigurationProvider
) : SplashDependencyProvider {
    override fun initPartnerHelper() {
        PartnerHelper.getInstance().init()
    }

    override val uRISchemeForApp: String
        get() = Utils.getURISchemeForApp(appConfigurationProvider.appConfiguration)

    override fun getCountryIso(context: Context): String = Utils.getCountryIso(context)

    override fun isReaderActivityRunning(): Boolean =
        LitresApp.getInstance().currentActivity is ReaderViewActivity

    override fun isMainActivityStarted(): Boolean = LitresApp.getInstance().isMainActivityStarted
    /**
     * An explicit intent to MainActivity, with no flags or extras added here.
     */
    override fun getLaunchIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
}
