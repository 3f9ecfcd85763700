package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.strings.R as StringsR

/**
 * The abonement's auto-renewal, off and on again: on the holder's abonement page the cancel button opens the
 * cancel flow (its host's interview dialog); the reader ticks a reason and turns the renewal off (the stand-in keeps it,
 * users/me/subscriptions/{offer_id}/auto-renew-status, and the reason, users/me/belverex/save-cancel-reason), and the
 * result dialog says so. Back on the page, it offers to turn the renewal on, whose button does.
 */
class AbonementAutoRenewalJobTest : JobTest() {
    @Test
    fun theHolderTurnsTheRenewalOffWithAReasonAndOnAgain() {
        start { it.giveAbonement("reader") }
        signIn()
        openAbonementPage()
        tapComposeText(main.getString(StringsR.string.subscription_cancel))

        val reason = main.getString(StringsR.string.belverex_too_much_books_for_reading)
        shown { windowRoots().firstNotNullOfOrNull { shownText(it, reason) } }.performClick()
        idle()
        save(windowRoots().last(), "abonement_cancel_interview")
        windowRoots().last().findViewById<View>(ru.calvovel.android.belverex.cancel.R.id.belverexCancelDisableButton)!!.performClick()
        shown { posted.takeIf { "/foundation/api/users/me/belverex/save-cancel-reason" in it } }
        val result = shown { windowRoots().last().findViewById<View>(ru.calvovel.android.belverex.cancel.R.id.resultButton)?.takeIf { it.isShown } }
        save(windowRoots().last(), "abonement_cancel_result")
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/users/me/subscriptions/\\d+/auto-renew-status")) })
        result.performClick() // (the result's OK closes the flow's host too)
        idle()

        val enable = main.getString(StringsR.string.subscription_management_enable_autorenewal_enable_button_text)
        tapComposeText(enable)
        shown { composeTexts().takeIf { enable !in it && main.getString(StringsR.string.subscription_cancel) in it } }
        save(name = "abonement_renewal_on")
    }
}
