package ru.calvovel.android.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment
import ru.calvovel.android.strings.R as StringsR

/**
 * The plan's tokens: the subscriber of the stand-in's plan (the test's own call) finds that a book the plan
 * doesn't cover (from the search) still offers Buy; a covered audiobook's card (a store tile) offers to take it forever
 * (take_by_subscription_token), whose main action opens the offer list; its token item taken, the stand-in gives the book
 * (POST arts/{id}/gift with the subscription's id) and spends the token: the card then offers Listen, my books'
 * bought section lists the book, and the subscription's management page shows no token left, with the date of the next.
 */
class SubscriptionTokenJobTest : JobTest() {
    @Test
    fun theSubscriberTakesACoveredBookForeverWithAToken() {
        start { it.subscribe("reader") }
        signIn()
        search("comets")
        tapText("Comets over the Bay")
        mainAction(StringsR.string.art_offer_main_action_buy)
        save(name = "subscription_token_not_covered")

        tab(R.ViewIds.nav_store)
        tapCover(103)
        val take = mainAction(StringsR.string.subscription_plan_button_take)
        save(name = "subscription_token_card")
        take.performClick()
        idle()
        tapComposeText(main.getString(StringsR.string.subscription_plan_bookshelf_saleblock_title))
        save(name = "subscription_token_offer_list")
        tapTag("ART_OFFER_LIST_SCREEN_LAYOUT_BUTTON_TAG")
        shown { posted.takeIf { "/foundation/api/arts/103/gift" in it } }
        mainAction(StringsR.string.art_offer_main_action_listen) // back on the card, the book is the reader's
        save(name = "subscription_token_taken")

        openSection(main.getString(StringsR.string.my_books_screen_bought))
        val taken = row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { "Sounds of the Stars" in it }
        save(name = "subscription_token_in_my_books")
        assertTrue(taken.isShown)

        tab(R.ViewIds.nav_profile)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.tv_new_subscription_management)!!.performClick()
        idle()
        shown { fragments().filterIsInstance<LitresSubscriptionManagementHostFragment>().singleOrNull()?.takeIf { it.isVisible } }
        // no token left this period: the free book's block names the date of the next instead of its choose button
        val used = main.getString(StringsR.string.subscription_management_bookshelf_used_description, "").trim()
        shown { composeTexts().takeIf { t -> t.any { it.startsWith(used) } } }
        scrollToText { it.startsWith(main.getString(StringsR.string.subscription_management_bookshelf_title, "").trim()) }
        save(name = "subscription_token_spent")
        assertTrue(composeTexts().toString(), main.getString(StringsR.string.subscription_management_bookshelf_button_text) !in composeTexts())
    }
}
