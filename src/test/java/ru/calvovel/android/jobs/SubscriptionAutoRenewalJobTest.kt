package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment

/**
 * The subscription's auto-renewal: the subscriber (the stand-in's monthly plan, as the test made them) opens the
 * management page from the profile's subscription row; the toolbar's menu offers to cancel the renewal, whose dialog's
 * cancel button turns it off (the stand-in keeps it): the page says the subscription will end. Opened again, the page
 * shows it so, from the stand-in's subscription; its enable button turns the renewal on again.
 */
class SubscriptionAutoRenewalJobTest : JobTest() {
    @Test
    fun theSubscriberCancelsTheRenewalAndTurnsItOnAgain() {
        start { it.subscribe("reader") }
        signIn()
        val detailed = "/foundation/api/users/me/subscriptions/detailed"
        fun texts() = composeTexts().map { t -> t.map { if (it.isWhitespace()) ' ' else it }.joinToString("") }
        fun openManagement() {
            val asked = served.count { it == detailed }
            tab(R.ViewIds.nav_profile)
            main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.tv_new_subscription_management)!!.performClick()
            idle()
            shown { fragments().filterIsInstance<LitresSubscriptionManagementHostFragment>().singleOrNull()?.takeIf { it.isVisible } }
            shown { served.takeIf { s -> s.count { it == detailed } > asked } }
        }
        val renews = Regex(".*will renew .* 399")
        val ends = main.getString(ru.calvovel.android.strings.R.string.subscription_management_subscription_will_end_with_year, "").trim()
        openManagement()
        shown { texts().takeIf { t -> t.any { it.matches(renews) } } }

        main.findViewById<View>(ru.calvovel.android.subscription.R.id.managementMenuAction)!!.performClick()
        idle()
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.subscription_cancel_new))
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.dialog_cancel_prolongation))
        val off = shown { texts().takeIf { t -> t.any { it.startsWith(ends) } } }
        scrollToText { it.startsWith(ends) }
        save(name = "auto_renewal_off")
        assertTrue(served.toString(), "/foundation/api/users/me/subscriptions/501/auto-renew-status" in served)
        assertTrue(off.toString(), off.none { it.matches(renews) })

        back()
        openManagement()
        val again = shown { texts().takeIf { t -> t.any { it.startsWith(ends) } } }
        assertTrue(again.toString(), again.none { it.matches(renews) })
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.subscription_management_enable_autorenewal_enable_button_text))
        shown { texts().takeIf { t -> t.any { it.matches(renews) } } }
        scrollToText { it.matches(renews) }
        save(name = "auto_renewal_on")
        assertTrue(texts().toString(), texts().none { it.startsWith(ends) })
    }
}
