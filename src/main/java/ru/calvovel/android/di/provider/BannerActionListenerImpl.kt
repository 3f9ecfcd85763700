/*
 * Handles banner actions: taps go straight to AppNavigator, and full-visibility events load the
 * banner's pixel link at most once per ten minutes per banner id. That throttle lives in
 * lastSentTimes, which is cleared on every login because the listener registers itself with
 * AuthProvider when constructed.
 */
package ru.calvovel.android.di.provider

import java.util.concurrent.TimeUnit
import ru.calvovel.android.banner.BannerActionsListener
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.logger.Logger

class BannerActionListenerImpl(
    private val appNavigator: AppNavigator,
    authProvider: AuthProvider,
    private val currentTimeProvider: CurrentTimeProvider,
    private val logger: Logger,
    private val applicationContextProvider: ApplicationContextProvider,
    private val imageManager: ImageManager
): BannerActionsListener, UserAuthDelegate {
    // Banner id -> time the view was last reported
    private val lastSentTimes = mutableMapOf<Int?, Long>()

    init {
        // authProvider is not stored; this registration is what lets userDidLogin reset the
        // throttle.
        authProvider.addDelegate(this)
    }

    override fun openAdvertisingMark(text: String, transitionLink: String) {
        appNavigator.openPromoArtInfo(text, transitionLink)
    }

    override fun openAppForUri(banner: Banner) {
        appNavigator.openApplicationFromBanner(banner)
    }

    override fun sendBannerIsFullyVisibleEvent(banner: BannerFromServerDomain, placeholder: Boolean) {
        banner.let {
            // A banner not seen before reads as 0, so the gap equals the whole current time and a
            // first view passes.
            val lastSeenTime = lastSentTimes[it.id] ?: 0L
            val currentTime = currentTimeProvider.currentTime
            val nowMinusLast10Min = currentTime - lastSeenTime
            // Strictly greater than 600,000 ms: with the last send at 1,000,000 and now 1,500,000
            // the gap is 500,000 and the event is dropped, and a gap of exactly 600,000 is dropped
            // too. Banners with a null id share one map entry.
            if (nowMinusLast10Min > TimeUnit.MINUTES.toMillis(TIME_INTERVAL_FOR_SENDING_BANNER_VIEW)) {
                // Placeholder views load the pixel but record no timestamp, so they are never
                // throttled.
                if (!placeholder) {
                    lastSentTimes[it.id] = currentTime
                }
                val log = "Banner viewed. Pos: ${it.position}, title: ${it.bannerTitle}, not send next 10 min: ${!placeholder}"
                logger.d("banner_logs", log)
                val context = applicationContextProvider.application

                it.pixelLink?.also { url ->
                    imageManager.loadAsyncSkipAnyCache(url, context)
                }
            }
        }
    }

    override fun userDidLogin() {
        lastSentTimes.clear()
    }

    override fun userDidLogout(loginUser: User?) {
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
    }

    companion object {
        @Deprecated("")
        internal const val TIME_INTERVAL_FOR_SENDING_BANNER_VIEW = 10L
    }
}
