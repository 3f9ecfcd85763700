package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment

/**
 * The subscription's management: the signed-in reader, whom the test made a subscriber on the stand-in, taps the
 * profile's subscription row; the profile asks for the reader's subscription (ProfileViewModel.getDataForSubscriptionScreen)
 * and, it being active, opens the management page (SubscriptionStateObserver), which shows the reader's plan.
 */
class SubscriptionManagementJobTest : JobTest() {
    @Test
    fun theSubscribersRowOpensTheManagementOfTheirPlan() {
        start { it.subscribe("reader"); it.putInGroup("reader", 11, "test") } // ABTest.ChangeSubscriptionPlan
        signIn()
        tab(R.ViewIds.nav_profile)
        val profile = main.getCurrentFragment()!!.requireView()
        println("ROWS " + listOf(ru.calvovel.android.profile.R.id.tv_new_subscription_management, ru.calvovel.android.profile.R.id.tv_new_profile_subscription_landing).map { profile.findViewById<View>(it)?.isShown })
        profile.findViewById<View>(ru.calvovel.android.profile.R.id.tv_new_subscription_management)!!.performClick()
        idle()
        save(name = "subscription_management")
        shown { fragments().filterIsInstance<LitresSubscriptionManagementHostFragment>().singleOrNull()?.takeIf { it.isVisible } }
        println("TEXTS " + composeTexts())
        tapComposeText("Subscription management change settings")
        save(name = "subscription_change_plan")
        println("FRAGMENTS " + fragments())
        println("TEXTS2 " + composeTexts())
        println("SERVED " + served)
    }
}
