package ru.calvovel.android.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.R
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment
import ru.calvovel.android.subscription.litres.domain.usecase.IsLitresSubscriptionActiveUseCase
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment

/**
 * The subscription's landing and plans: the signed-in reader, who has no subscription, taps the profile's subscription
 * row; the profile asks for the reader's subscription (ProfileViewModel.getDataForSubscriptionScreen) and, none being
 * active, opens the landing (SubscriptionStateObserver), which shows the stand-in's plans with their prices. The reader
 * picks the yearly plan and subscribes: checkout opens on the stand-in's order for that plan
 * (PurchaseDependencyProvider.purchaseSubscription), the reader pays by bank card and its payment page opens, which
 * stays unpaid: the reader still has no subscription.
 */
class SubscriptionLandingJobTest : JobTest() {
    @Test
    fun theSubscriptionRowOpensTheLandingWhosePlanGoesToCheckout() {
        start()
        signIn()
        tab(R.ViewIds.nav_profile)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.tv_new_profile_subscription_landing)!!.performClick()
        idle()
        shown { fragments().filterIsInstance<LitresSubscriptionLandingFragment>().singleOrNull()?.takeIf { it.isVisible } }
        shown { served.takeIf { "/foundation/api/subscriptions" in it } }
        assertTrue(served.toString(), "/foundation/api/subscriptions" in served)
        // the yearly plan's row (its tag is on the row's card, its click on the card's content)
        generateSequence(listOf(semantics("SUBSCRIPTION_LANDING_PLAN_ANNUAL"))) { it.flatMap { node -> node.children }.ifEmpty { null } }
            .flatten().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
        shown { composeTexts().takeIf { t -> t.any { it.contains("3590") } && t.any { it.startsWith("399") } } }
        val plans = composeTexts().map { text -> text.map { if (it.isWhitespace()) ' ' else it }.joinToString("") } // (prices hold no-break spaces)
        // the plans' prices: the yearly plan's, and the monthly one's
        assertTrue(plans.toString(), plans.any { it.matches(Regex(".*yearly.* 3590 ₽")) } && plans.any { it.matches(Regex("399 ₽ .*per month")) })
        // the reader drags the landing's list up (slowly: no fling) until the plans show at its top
        val list = nodes().single { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.boundsInWindow
        fun drag(by: Float) {
            val time = SystemClock.uptimeMillis()
            fun touch(action: Int, at: Long, y: Float) = main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, list.center.x, y, 0))
            touch(MotionEvent.ACTION_DOWN, 0, list.bottom - 10f)
            for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step * 50L, list.bottom - 10f - by * step / 10)
            touch(MotionEvent.ACTION_UP, 1000, list.bottom - 10f - by)
            idle()
        }
        var left = semantics("SUBSCRIPTION_LANDING_PLAN_MONTHLY").positionInWindow.y - list.top
        while (left > 0) minOf(left, 80f).let { drag(it + 16f); left -= it } // (beyond the touch slop)
        drag(4f)
        save(name = "subscription_landing")
        tapComposeText(composeTexts()[plans.indexOf("Subscribe for 3590 ₽")])
        save(name = "subscription_checkout")
        val checkout = shown { main.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        val order = shown { checkout.childFragmentManager.fragments.filterIsInstance<OrderFragment>().singleOrNull()
            ?.takeIf { it.view != null && texts(it.requireView()).any { text -> text.startsWith("3\u00A0590") } } }
        assertTrue(posted.toString(), "/foundation/api/purchases/orders" in posted)
        // a subscription is paid by bank card (the card is its one method here)
        assertEquals(listOf(PaymentItem.Method.PayOnlineCard), order.paymentItems)
        order.requireView().findViewById<View>(ru.calvovel.android.checkout.R.ViewId.btnActionBottom)!!.performClick()
        idle()
        shown { checkout.childFragmentManager.fragments.filterIsInstance<WebViewPaymentHostFragment>().singleOrNull() }
        save(name = "subscription_payment_page")
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/purchases/orders/\\d+/confirm")) })
        val paymentPage = checkout.childFragmentManager.fragments.filterIsInstance<WebViewPaymentHostFragment>().single()
        assertTrue(paymentPage.isVisible)
        val pageUrl = shadowOf(find(paymentPage.requireView(), WebView::class.java)!!).lastLoadedUrl
        assertTrue(pageUrl, pageUrl.matches(Regex(".*/stand-in/pay/\\d+")))
        // the stand-in takes no payment: the reader has no subscription
        assertFalse(runBlocking { GlobalContext.get().get<IsLitresSubscriptionActiveUseCase>().invoke(true) })
        // the landing loaded its "best by subscription" list (SubscriptionBooksType.BEST_BY_SUBSCRIPTION), the
        // catalogue's collection 176898: the stand-in served its books
        assertTrue(served.toString(), "/foundation/api/collections/176898/arts" in served)
    }
}
