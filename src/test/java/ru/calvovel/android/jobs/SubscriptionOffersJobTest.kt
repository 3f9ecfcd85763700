package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment

/**
 * A book that a subscription offers too: the store's tile of Sounds of the Stars opens its card, whose offers from the
 * stand-in are the book's price and the subscription (neither primary); the card's main button
 * (BookCardViewModel.onMainActionClick -> openDravaZoListCompose) opens the offer list, which shows both offers with
 * their prices (the subscription's: its cheapest plan's price a month).
 */
class SubscriptionOffersJobTest : JobTest() {
    @Test
    fun cardWithASubscriptionOfferOpensTheOfferList() {
        start()
        tapCover(103)
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is BookCardFragment)
        shown { served.takeIf { "/foundation/api/arts/103/offers" in it } }
        save(name = "subscription_offer_card")
        main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)!!.performClick()
        idle()
        val subscription = main.getString(ru.calvovel.android.strings.R.string.art_offer_buy_subscription_title)
        val list = shown { composeTexts().takeIf { subscription in it } }
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is ComposeFeatureHostFragment)
        assertTrue(list.toString(), main.getString(ru.calvovel.android.strings.R.string.art_offer_ppd_title) in list)
        assertTrue(list.toString(), main.getString(ru.calvovel.android.strings.R.string.art_offer_buy_subscription_description) in list)
        // The reader picks the subscription and buys it: signed out, the list closes for the sign-in; nothing is ordered.
        tapTag("ART_OFFER_LIST_SCREEN_LAYOUT_BUY_LITRES_SUBSCRIPTION_ITEM_TAG")
        save(name = "subscription_offer_list")
        tapTag("ART_OFFER_LIST_SCREEN_LAYOUT_BUTTON_TAG")
        semantics("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG") // (once the sign-in shows)
        save(composeRoots().last() as View, "subscription_offer_sign_in")
        assertTrue(posted.toString(), posted.none { it.startsWith("/foundation/api/purchases") })
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG" })
    }
}
