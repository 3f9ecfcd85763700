package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.R
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment

/**
 * The subscription's management: the signed-in reader, whom the test made a subscriber of the stand-in's monthly plan
 * (and put in the plan-change A/B test's group), taps the profile's subscription row; the profile asks for the reader's
 * subscription (ProfileViewModel.getDataForSubscriptionScreen) and, it being active, opens the management page
 * (SubscriptionStateObserver), which shows the active monthly plan and its renewal at the plan's price. The page offers a
 * change of plan: the change-plan screen lists the reader's plan under its months and the stand-in's other plan, the
 * yearly one with its price, under the year. Its "Change plan" opens the confirm sheet on the change that the stand-in
 * prepared; confirmed, the management page shows the yearly plan scheduled from the month's end.
 */
class SubscriptionManagementJobTest : JobTest() {
    @Test
    fun theSubscribersRowOpensTheManagementOfTheirPlan() {
        start { it.subscribe("reader"); it.putInGroup("reader", 11, "test") } // ABTest.ChangeSubscriptionPlan
        signIn()
        tab(R.ViewIds.nav_profile)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.tv_new_subscription_management)!!.performClick()
        idle()
        shown { fragments().filterIsInstance<LitresSubscriptionManagementHostFragment>().singleOrNull()?.takeIf { it.isVisible } }
        shown { served.takeIf { "/foundation/api/users/me/subscriptions/detailed" in it } }
        assertTrue(served.toString(), "/foundation/api/users/me/subscriptions/detailed" in served)
        // the screens' texts (prices hold no-break spaces)
        fun plain(text: String) = text.map { if (it.isWhitespace()) ' ' else it }.joinToString("")
        fun texts() = composeTexts().map(::plain)
        val page = shown { texts().takeIf { "Active" in it } }
        // the active plan: monthly, renewing at the monthly plan's price
        assertTrue(page.toString(), "Monthly" in page && page.any { it.matches(Regex(".*will renew .* 399")) })
        scrollToText { it == "Active" }
        save(name = "subscription_management")
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.subscription_management_change_settings))
        shown { fragments().filterIsInstance<ComposeFeatureHostFragment>().singleOrNull()?.takeIf { it.isVisible } }
        val monthly = shown { texts().takeIf { "1 year" in it } }
        assertTrue(monthly.toString(), "Active plan" in monthly && monthly.any { it.startsWith("399 ₽") })
        tapComposeText("1 year")
        val yearly = texts()
        scrollToText { it.startsWith("3590 ₽") }
        save(name = "subscription_change_plan")
        // the other plan: the yearly one at its price, which the reader may change to
        assertTrue(yearly.toString(), "Active plan" !in yearly && yearly.any { it.matches(Regex("3590 ₽ .*per year")) } && "Change plan" in yearly)
        // the change: its sheet (after the stand-in's prepare) charges the yearly plan's price at the month's end, from the
        // plan's card; confirmed, the management page shows the yearly plan scheduled from then at its price
        tapComposeText("Change plan")
        val sheet = shown { texts().takeIf { t -> t.any { it.endsWith("will charge 3590") } } }
        assertTrue(sheet.toString(), sheet.any { it.startsWith("•••") })
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.subscription_appy_dialog_button))
        val changed = shown { texts().takeIf { t -> t.any { it.endsWith("3590 Change subscription plan year") } } }
        assertTrue(posted.toString(), posted.any { it.endsWith("/tariff/change/confirm") })
        assertTrue(changed.toString(), main.getString(ru.calvovel.android.strings.R.string.subscription_management_scheduled_change_title) in changed)
        scrollToText { it.endsWith("3590 Change subscription plan year") }
        save(name = "subscription_plan_changed")
        // the payment method's "change": the page that changes it, with a one-time sid of the reader from the
        // stand-in (auth/onetime-sid), goes to the browser (the device's part: an app that views https pages)
        val browser = android.content.ComponentName("com.example.browser", "com.example.browser.BrowserActivity")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT); addCategory(android.content.Intent.CATEGORY_BROWSABLE); addDataScheme("https")
        })
        scrollToText { it == main.getString(ru.calvovel.android.audio.R.string.payment_fragment_title) } // (the payment method's tile)
        save(name = "subscription_payment_method")
        tapComposeText(main.getString(ru.calvovel.android.audio.R.string.change_label))
        assertTrue(posted.toString(), "/foundation/api/auth/onetime-sid" in posted)
        val changePage = shadowOf(main).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, changePage?.action)
        assertEquals("store.example/purchase/order-creation", "${changePage.data!!.host}${changePage.data!!.path}")
        assertTrue("${changePage.data}", changePage.data!!.getQueryParameter("otsid").orEmpty().startsWith("otsid-501-"))
    }
}
