/*
 * Answers onboarding questions and runs onboarding actions against whichever activity
 * ActivityShownObserver reports as shown, acting only when that activity is a MainActivity. The
 * checks read that activity's current screen, the second-book gift helper and the user's operator
 * subscriptions. The actions call MainActivity to show or hide onboarding, or to navigate to a
 * screen. The object keeps no state, so each call reads the current activity afresh.
 */
package ru.calvovel.android.di.provider

import android.app.Activity

import kotlin.collections.emptyList

import org.koin.java.KoinJavaComponent

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.lifecycle.ActivitiesEnum
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.onboarding.OnboardingHandler
import ru.calvovel.android.onboarding.OnboardingProvider
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.LTSecondBookGiftHelper
import ru.calvovel.android.subscription.operator.GetCountActualOperatorSubscriptionsScenario
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper

object OnboardingProviderImpl: OnboardingProvider {

    /**
     * Yields null when no activity is shown or it is not a MainActivity, which the checks below
     * treat as not allowed.
     */
    private fun findCurrentScreen(): MainActivity.Screen? {
        return (ActivityShownObserver.currentShownActivity as? MainActivity)?.currentScreen
    }

    /**
     * True only when the fullscreen second-book gift banner is not needed and the screen is one of
     * the nine listed. For example, a MainActivity on PODCASTS with no banner pending gives true,
     * while any other activity gives false.
     */
    override fun canShowLitresAppOnboarding(): Boolean {
        val screen = findCurrentScreen()
        return (!LTSecondBookGiftHelper.getInstance().needToShowSecondBookGiftFullscreenBanner()
                && (screen == MainActivity.Screen.UNIVERSITY
                || screen == MainActivity.Screen.STORE_MENU
                || screen == MainActivity.Screen.EDITOR_CHOICE
                || screen == MainActivity.Screen.POPULAR
                || screen == MainActivity.Screen.NEWEST
                || screen == MainActivity.Screen.SOON_IN_MARKET
                || screen == MainActivity.Screen.AUDIOBOOKS
                || screen == MainActivity.Screen.DRAFT
                || screen == MainActivity.Screen.PODCASTS))
    }

    override fun showLitresAppOnboarding() {
        (ActivityShownObserver.currentShownActivity as? MainActivity)?.showLitresAppOnBoarding()
    }

    /**
     * Also requires a non-null screen, so the result is false unless a MainActivity is shown.
     */
    override fun canShowLitresSubscriptionOnboarding(): Boolean {
        val screen = findCurrentScreen()
        return OperatorSubscriptionHelper.doesUserHaveOperatorSubscription(
            "any",
            true,
            false)
                && (screen != null)
    }

    override fun showSubscriptionOnboarding(
        list: List<OnboardingHandler.OnboardingSelectionCoordinate>,
    ) {
        (ActivityShownObserver.currentShownActivity as? MainActivity)?.showSubscriptionOnBoarding(list)
    }

    /**
     * The scenario is fetched from Koin on every call and is given an empty list when there is no
     * user; only a count of exactly one returns true.
     */
    override fun hasOnlyOneActiveSubscription(): Boolean {
        return KoinJavaComponent.get<GetCountActualOperatorSubscriptionsScenario>(GetCountActualOperatorSubscriptionsScenario::class.java)(
            AccountManager.getInstance().user?.operatorSubscriptions ?: emptyList()) == 1
    }

    override fun finishOnboarding() {
        // The recognizer is checked first, and the safe cast then turns the call into a no-op if
        // the shown activity is not a MainActivity.
        if (CoreDependencyStorage.coreDependency.activityRecognizer.isThatActivity(ActivitiesEnum.MAIN_ACTIVITY)) {
            (ActivityShownObserver.currentShownActivity as? MainActivity)?.hideLitresAppOnBoarding()
        }
    }

    override fun openAudioMenu() {
        if (CoreDependencyStorage.coreDependency.activityRecognizer.isThatActivity(ActivitiesEnum.MAIN_ACTIVITY)) {
            (ActivityShownObserver.currentShownActivity as? MainActivity)?.navigateToScreen(MainActivity.Screen.AUDIOBOOKS)
        }
    }

    override fun openStoreMenu() {
        if (CoreDependencyStorage.coreDependency.activityRecognizer.isThatActivity(ActivitiesEnum.MAIN_ACTIVITY)) {
            (ActivityShownObserver.currentShownActivity as? MainActivity)?.navigateToScreen(MainActivity.Screen.STORE_MENU)
        }
    }
}
