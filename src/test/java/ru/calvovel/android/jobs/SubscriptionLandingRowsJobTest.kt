package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment

/**
 * The subscription landing's book rows: an unpaid reader's subscription row opens the landing, whose
 * Bestsellers, Exclusives and New books rows (only_litres_subscription_arts, with only_litres_exclusives for one) list
 * the books that the plan covers, and its exclusives row only its exclusives.
 */
class SubscriptionLandingRowsJobTest : JobTest() {
    @Test
    fun theLandingsRowsListThePlansBooks() {
        start()
        signIn()
        tab(R.ViewIds.nav_profile)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.tv_new_profile_subscription_landing)!!.performClick()
        idle()
        shown { fragments().filterIsInstance<LitresSubscriptionLandingFragment>().singleOrNull()?.takeIf { it.isVisible } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // a row's books, by its tiles' tags ("..._BOOK_ITEM_TAG[id:103][title:...]"), the landing's list moved down until the
        // row shows them
        fun row(title: Int): List<Long> = shown {
            nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "HORIZONTAL_BOOK_LIST_VIEW_ROOT_TAG" }.map(::all).firstOrNull { row ->
                row.any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == main.getString(title) } } }
                ?.mapNotNull { n -> n.config.getOrNull(SemanticsProperties.TestTag)?.let { Regex("BOOK_ITEM_TAG\\[id:(\\d+)]").find(it) }?.groupValues?.get(1)?.toLong() }
                ?.takeIf { it.isNotEmpty() }
                ?: null.also { nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 300f) } }
        }
        val bestSellers = row(ru.calvovel.android.strings.R.string.subscription_books_best_sellers)
        val exclusives = row(ru.calvovel.android.strings.R.string.subscription_books_exclusives)
        save(name = "subscription_landing_rows")
        val newBooks = row(ru.calvovel.android.strings.R.string.subscription_books_new_books)
        // the plan's books (103, 104), the most popular and the newest first; its exclusive (104)
        assertEquals(listOf(103L, 104L), bestSellers)
        assertEquals(listOf(104L), exclusives)
        assertEquals(listOf(104L, 103L), newBooks)
    }
}
