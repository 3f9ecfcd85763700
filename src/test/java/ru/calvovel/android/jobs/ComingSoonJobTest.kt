package ru.calvovel.android.jobs

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.strings.R as StringsR
import java.text.SimpleDateFormat

/**
 * A book that is not out yet: the search finds the catalogue's coming audiobook; its card shows its release date
 * and "subscribe on release", which the reader turns on (the stand-in keeps it: the card, loaded again, shows it on); the
 * card's "Preorder" (the stand-in's preorder offer) opens checkout on its order, unpaid, at its price.
 */
class ComingSoonJobTest : JobTest() {
    @Test
    fun theReaderAwaitsAndPreordersAComingBook() {
        start()
        signIn()
        search("tide")
        tapText("The Tide Clock")
        val locale = LTLocaleHelper.getInstance().currentLocale
        val release = SimpleDateFormat("dd MMMM HH:mm", locale).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse("2031-04-15T10:00:00")!!)
        cardRow { shownText(it, main.getString(StringsR.string.book_card_preorder, release)) != null }
        val notice = cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.btnSubscribeOnArt)?.isShown == true }
        assertTrue(texts(notice).toString(), main.getString(StringsR.string.book_card_subscribe_on_release_info) in texts(notice))
        save(name = "coming_soon_card")
        notice.findViewById<View>(ru.calvovel.android.bookcard.R.id.btnSubscribeOnArt)!!.performClick()
        idle()
        cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.btnUnsubscribeFromArt)?.isShown == true } // (the card loaded again)
        save(name = "coming_soon_subscribed")
        assertTrue(served.toString(), "/foundation/api/users/me/notifications/subscriptions/push" in served)
        val preorder = main.getString(StringsR.string.art_offer_main_action_preorder)
        val action = main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)!!
        shown { views(action).firstOrNull { it is TextView && it.text.toString() == preorder } }
        action.performClick()
        idle()
        val checkout = shown { main.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        val order = shown { checkout.childFragmentManager.fragments.filterIsInstance<OrderFragment>().singleOrNull()
            ?.takeIf { it.view != null && "The Tide Clock" in texts(it.requireView()) } }
        save(name = "coming_soon_checkout")
        assertTrue(posted.toString(), "/foundation/api/purchases/orders" in posted)
        assertTrue(texts(order.requireView()).toString(), texts(order.requireView()).any { it.startsWith("139") })
    }
}
