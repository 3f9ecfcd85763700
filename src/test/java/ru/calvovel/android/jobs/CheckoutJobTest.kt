package ru.calvovel.android.jobs

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.PaymentItemAdapter
import ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes.SelectPaymentTypeDialog
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment

/**
 * Buying a book: the signed-in reader opens a paid audiobook they haven't bought from a search result; its buy button
 * (BookCardViewModel.onMainActionClick -> PurchaseDependencyProvider.purchaseTheBook) opens checkout on the stand-in's
 * order with the book's price and the payment methods; the payment method row opens the methods sheet, the reader picks
 * the bank card and pays: the order is confirmed with it and its payment page opens over the order, the web view on the
 * page the confirmed order names (the stand-in never pays it, so checkout stays there).
 */
class CheckoutJobTest : JobTest() {
    @Test
    fun buyButtonOpensCheckoutAndItsPaymentPage() {
        start()
        signIn()
        search("pine")
        tapText("The Pine Hums")
        save(name = "book_card_to_buy")
        assertTrue(served.toString(), "/foundation/api/arts/104/offers" in served)
        main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)!!.performClick()
        idle()
        val checkout = shown { main.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        val order = shown { checkout.childFragmentManager.fragments.filterIsInstance<OrderFragment>().singleOrNull()
            ?.takeIf { it.view != null && "The Pine Hums" in texts(it.requireView()) } }
        save(name = "checkout")
        assertTrue(served.toString(), "/foundation/api/purchases/orders" in served)
        val shown = texts(order.requireView())
        assertTrue(shown.toString(), "The Pine Hums" in shown && shown.any { it.startsWith("129") })
        assertTrue(order.paymentItems.toString(), PaymentItem.Method.PayOnlineCard in order.paymentItems && order.paymentItems.size > 1)
        val rows = order.requireView().findViewById<RecyclerView>(ru.calvovel.android.checkout.R.ViewId.rvOrderList)!!
        shown { (0 until rows.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            rows.scrollToPosition(at)
            looper.idle()
            rows.findViewHolderForAdapterPosition(at)?.takeIf { it is PaymentItemAdapter.PaymentItemHolder }?.itemView
        } }.performClick()
        idle()
        val methodsSheet = ShadowDialog.getLatestDialog() as SelectPaymentTypeDialog
        save(methodsSheet.window!!.decorView, "payment_methods")
        val methods = methodsSheet.findViewById<RecyclerView>(ru.calvovel.android.checkout.R.ViewId.rvPaymentTypesList)!!
        assertEquals(order.paymentItems.size, methods.adapter!!.itemCount)
        val cardMethod = order.paymentItems.indexOf(PaymentItem.Method.PayOnlineCard)
        // the sheet's row (its adapter's delegate is the sheet) hands the picked method on
        methods.findViewHolderForAdapterPosition(cardMethod)?.itemView?.performClick() ?: methodsSheet.onVarialtChecked(PaymentItem.Method.PayOnlineCard)
        idle()
        order.requireView().findViewById<View>(ru.calvovel.android.checkout.R.ViewId.btnActionBottom)!!.performClick()
        idle()
        val paymentPage = shown { checkout.childFragmentManager.fragments.filterIsInstance<WebViewPaymentHostFragment>().singleOrNull() }
        save(name = "payment_page")
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/purchases/orders/\\d+/confirm")) })
        assertTrue(paymentPage.isVisible)
        val pageUrl = shadowOf(find(paymentPage.requireView(), WebView::class.java)!!).lastLoadedUrl
        assertTrue(pageUrl, pageUrl.matches(Regex(".*/stand-in/pay/\\d+")))
    }
}
