package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.ui.fragments.SubscriptionListFragment
import java.time.LocalDateTime

/**
 * The operator subscriptions' names: the reader has a partner's subscription (the test's own call); the
 * profile's subscriptions row lists it under its brand's name, which the stand-in serves from its catalogue's brand of
 * that partner (brand-identity/subscriptions, asked as the signed-in user is refreshed).
 */
class OperatorSubscriptionNameJobTest : JobTest() {
    @Test
    fun theOperatorSubscriptionShowsItsBrandsName() {
        start { it.subscribeAtPartner("reader", "litres", LocalDateTime.now().plusDays(30)) }
        signIn()
        tab(R.ViewIds.nav_profile)
        tapText("Subscriptions")
        val list = shown { fragments().filterIsInstance<SubscriptionListFragment>().firstOrNull { it.isVisible } }
        shown { texts(list.requireView()).takeIf { "Lark Listening Club" in it } }
        save(name = "operator_subscription_name")
        assertTrue(served.toString(), "/foundation/api/brand-identity/subscriptions" in served)
    }
}
