/*
 * Connects the redirect module to the app's current screen. Each method casts the application
 * context to LitresApp and the current activity to MainActivity, and skips the UI step if either
 * cast fails. processRedirectObject hands its work to the RedirectHelper singleton. In the
 * callback it passes, it tries to bring the main activity to the front and then calls
 * onRedirectEnd.
 */
package ru.calvovel.android.utils.redirect

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.koin.core.Koin
import ru.calvovel.android.LitresApp
import ru.calvovel.android.analytics.di.DeepLinkAnalytics
import ru.calvovel.android.redirect.domain.RedirectDependencyProvider
import ru.calvovel.android.ui.activities.MainActivity

class RedirectDependencyProviderImpl(
    private val appContext: Context,
    internal val deepLinkAnalytics: DeepLinkAnalytics,
) : RedirectDependencyProvider {

    override fun processRedirectObject(
        coroutineScope: CoroutineScope,
        koin: Koin,
        onRedirectEnd: () -> Unit,
    ) {
        // The one shared RedirectHelper instance does the work, and the lambda below is its
        // completion callback.
        RedirectHelper
            .getInstance()
            .processRedirectObject(
                coroutineScope,
                { _ ->
                    // The helper hands back only redirects that failed and were stopped, so each
                    // one brings the main screen forward.
                    run {
                        val app = appContext as? LitresApp
                        val currentActivity = app?.currentActivity
                        (currentActivity as? MainActivity)?.makeAppForeground()
                    }
                    // onRedirectEnd runs after the attempt to bring the app forward, even when the
                    // casts fail and nothing is shown.
                    onRedirectEnd()
                },
            )
    }

    /**
     * Does nothing when the current activity is missing or is not a MainActivity.
     */
    override fun removeRedirectFragment() {
        val app = appContext as? LitresApp
        val currentActivity = app?.currentActivity
        (currentActivity as? MainActivity)?.removeRedirectFragment()
    }
}
