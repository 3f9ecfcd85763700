/*
 * Turns a deeplink into a stored or immediately started redirect, depending on which activity is
 * on top and whether first-session onboarding is showing. On SplashActivity it also reports the
 * link to deeplink analytics. On any other activity it either stores the redirect through
 * RedirectHelper for later or starts SplashActivity with the bundle attached.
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

class FirstSessionRedirectAction(
    private val analyticsDependencyProvider: AnalyticsDependencyProviderImpl,
    private val link: String,
    private val redirectHelper: RedirectHelper,
    private val bundle: Bundle,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when {
            // The redirect is only stored here, not started, because this activity is already
            // SplashActivity.
            activity is SplashActivity -> {
                analyticsDependencyProvider.logger.d("All ok. Redirecting")
                analyticsDependencyProvider.deeplinkAnalyticsLazy.value.onGetLink(link)
                redirectHelper.setRedirectObject(bundle, SourceInternal.Deeplink)
            }

            else -> {
                // Activities that do not implement BaseNavigation give null, so isOnboardingScreen
                // falls back to false.
                val navigation = activity as? BaseNavigation
                val isOnboardingScreen =
                    navigation?.isOnScreen(ComposeScreen.FirstSessionOnboarding::class) ?: false
                // This reads the onboarding status flow's current value once per call; it is not
                // observed.
                val isShowOnBoarding =
                    FirstSessionDependencyStorage.dependency.getOnboardingStatusFlowUseCase().value.isShow()
                // The redirect is deferred if either check is true, for example onboarding pending
                // but not yet on screen.
                if (isOnboardingScreen || isShowOnBoarding) {
                    // while the first-session onboarding is shown, the redirect is only stored
                    redirectHelper.setRedirectObject(bundle, SourceInternal.Deeplink)
                } else {
                    analyticsDependencyProvider.logger.d("Start app with bundle $bundle")
                    // The bundle travels under "redirect_message", next to a FROM marker extra.
                    val intent = Intent(activity, SplashActivity::class.java)
                    intent.putExtra("redirect_message", bundle)
                    intent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_AF")
                    activity.startActivity(intent)
                }
            }
        }
    }
}
