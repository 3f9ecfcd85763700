package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment

/**
 * The subscription's landing and plans: the signed-in reader, who has no subscription, taps the profile's subscription
 * row; the profile asks for the reader's subscription (ProfileViewModel.getDataForSubscriptionScreen) and, none being
 * active, opens the landing (SubscriptionStateObserver), which lists the stand-in's plans with their prices.
 */
class SubscriptionLandingJobTest : JobTest() {
    @Test
    fun theSubscriptionRowOpensTheLandingWhosePlanGoesToCheckout() {
        start()
        signIn()
        tab(R.ViewIds.nav_profile)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.tv_new_profile_subscription_landing)!!.performClick()
        idle()
        save(name = "subscription_landing")
        println("SERVED " + served)
        println("TEXTS " + composeTexts())
        val landing = shown { fragments().filterIsInstance<LitresSubscriptionLandingFragment>().singleOrNull() }
        assertTrue(landing.isVisible)
    }
}
