package ru.calvovel.android.jobs

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.ui.fragments.BonusListFragment
import ru.calvovel.android.ui.fragments.SubscriptionListFragment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The profile's two lists of what the reader was given (the test's own calls to the stand-in): the bonuses row opens the
 * specials, which list the catalogue's selection that the reader may choose two books from (a gift collection: the
 * catalit calls r_my_slonogift_collections and r_browse_collections for its name); the subscriptions row opens the
 * operator subscriptions, which list the partner's subscription of the reader's user data, active, with its date.
 */
class ProfileListsJobTest : JobTest() {
    @Test
    fun theSpecialsAndTheOperatorSubscriptionsListWhatTheReaderWasGiven() {
        val validTill = LocalDateTime.now().plusDays(30)
        start { it.giftCollection("reader", 31, 2); it.subscribeAtPartner("reader", "litres", validTill) }
        signIn()
        tab(R.ViewIds.nav_profile)
        tapText("Bonuses")
        val specials = shown { fragments().filterIsInstance<BonusListFragment>().firstOrNull { it.isVisible } }
        val gift = row(find(specials.requireView(), RecyclerView::class.java)!!) { "Evenings with the Lark" in it }
        save(name = "specials")
        val choose = main.getString(ru.calvovel.android.audio.R.string.coupon_collection_view_header_choose)
        assertTrue(texts(gift).toString(), texts(gift).any { it.startsWith("$choose 2 ") })
        back()

        tapText("Subscriptions")
        val subscriptions = shown { fragments().filterIsInstance<SubscriptionListFragment>().firstOrNull { it.isVisible } }
        val till = main.getString(ru.calvovel.android.audio.R.string.subscription_valid_till, validTill.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        shown { texts(subscriptions.requireView()).takeIf { till in it } }
        save(name = "operator_subscriptions")
        val active = main.getString(ru.calvovel.android.audio.R.string.subscription_state_is_active).uppercase()
        assertTrue(texts(subscriptions.requireView()).toString(), active in texts(subscriptions.requireView()))
        assertTrue(served.toString(), "/foundation/api/users/me/detailed" in served)
    }
}
