/*
 * Decides how a deep link reaches the app, depending on the current activity. On the splash
 * screen, while the first-session onboarding screen is showing, or while onboarding is flagged to
 * show, it stores the redirect bundle in RedirectHelper with a Deeplink source. Otherwise it
 * starts the splash activity with the bundle as an extra. Only the splash path reports the link to
 * deeplink analytics.
 */
package ru.calvovel.android.di.provider

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ru.calvovel.android.commons.compose.isOnScreen
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.firstsessiononboarding.di.FirstSessionDependencyStorage
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.utils.redirect.RedirectHelper

class SplashRedirectAction(
    private val analyticsDependencyProvider: AnalyticsDependencyProviderImpl,
    private val redirectLink: String,
    private val redirectHelper: RedirectHelper,
    private val redirectBundle: Bundle?,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // The unchecked cast throws ClassCastException if the argument is not an Activity.
        val activity = it as Activity
        if (activity is SplashActivity) {
            analyticsDependencyProvider.logger.d("All ok. Redirecting")
            analyticsDependencyProvider.deeplinkAnalyticsLazy.value.onGetLink(redirectLink)
            redirectHelper.setRedirectObject(
                redirectBundle,
                SourceInternal.Deeplink
            )
        } else {
            // Only activities that are BaseNavigation can be checked for the onboarding screen;
            // any other activity counts as not on it.
            val isOnFirstSessionOnboardingScreen =
                (activity is BaseNavigation)
                        && activity.isOnScreen(ComposeScreen.FirstSessionOnboarding::class)
            val isOnboardingEnabled =
                FirstSessionDependencyStorage.dependency.getOnboardingStatusFlowUseCase().value

            if (isOnFirstSessionOnboardingScreen || isOnboardingEnabled.isShow()) {
                redirectHelper.setRedirectObject(
                    redirectBundle,
                    SourceInternal.Deeplink
                )
            } else {
                analyticsDependencyProvider.logger.d("Start app with bundle $redirectBundle")
                // The bundle is passed under redirect_message, together with a FROM marker extra.
                val intent = Intent(activity, SplashActivity::class.java).apply {
                    putExtra("redirect_message", redirectBundle)
                    putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_AF")
                }
                activity.startActivity(intent)
            }
        }
    }
}
