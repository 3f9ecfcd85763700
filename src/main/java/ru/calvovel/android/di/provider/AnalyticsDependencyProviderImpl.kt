/*
 * Gives the analytics module deferred-deeplink reporting and mini-book lookup.
 * processDeferredDeeplink turns the deeplink into a bundle with RedirectHelper and hands the
 * redirect event to ActivityShownObserver.performAction. A missing bundle is also reported as a
 * failure straight away. The DeepLinkAnalytics instance is Lazy, so it is only created on first
 * use of value. provideGetMiniBookById delegates to MiniBookLocalDataSource.
 */
package ru.calvovel.android.di.provider

import android.content.pm.PackageManager
import kotlin.Lazy
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider
import ru.calvovel.android.analytics.di.DeepLinkAnalytics
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.utils.redirect.RedirectHelper

class AnalyticsDependencyProviderImpl(
    internal val logger: Logger,
    internal val deeplinkAnalyticsLazy: Lazy<DeepLinkAnalytics>,
    private val miniBookLocalDataSource: MiniBookLocalDataSource
) : AnalyticsDependencyProvider {
    override fun processDeferredDeeplink(deeplink: String) {
        val redirectHelper = RedirectHelper.getInstance()
        val bundle = redirectHelper.getDeepLinkBundle(deeplink)
        // Reports the redirect once an activity is shown
        ActivityShownObserver.performAction {
            try {
                deeplinkAnalyticsLazy.value.sendDeeplinkRedirectEvent(
                    deeplink = deeplink,
                    bundle = bundle,
                )
                // Runs only if the event was sent; a NameNotFoundException skips the reset, and
                // the exception is only logged.
                redirectHelper.resetLastRedirect()
            } catch (e: PackageManager.NameNotFoundException) {
                logger.e(javaClass.simpleName, e.message.orEmpty())
            }
        }
        // Runs at once, not in the deferred block, so a null bundle produces this failure report
        // now and still leads the deferred block to call sendDeeplinkRedirectEvent with null.
        if (bundle == null) deeplinkAnalyticsLazy.value.onFailedRedirect(deeplink)
    }

    override suspend fun provideGetMiniBookById(artId: Long): MiniBook? {
        return miniBookLocalDataSource.queryForId(artId)
    }
}
