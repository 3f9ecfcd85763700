package ru.calvovel.android.jobs

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.calvovel.android.R
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.PaymentItemAdapter
import ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes.SelectPaymentTypeDialog
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment

/**
 * The balance's top-up: the signed-in reader's "Add money" (PurchaseDependencyProvider.startTopUp) opens checkout on the
 * stand-in's top-up order, which offers the catalogue's sums (the first one filled in; a sum under its least shows the
 * wrong sum's words); the reader picks the second sum and the bank card and pays: the order is confirmed with that sum
 * and its payment page opens, which stays unpaid (the stand-in takes no payments), as a book's checkout does.
 */
class TopUpJobTest : JobTest() {
    @Test
    fun addMoneyOpensTheTopUpCheckoutAndItsPaymentPage() {
        start()
        signIn()
        tab(R.ViewIds.nav_profile)
        tapText("Add money")
        val checkout = shown { main.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        val order = shown { checkout.childFragmentManager.fragments.filterIsInstance<OrderFragment>().singleOrNull()
            ?.takeIf { it.view != null && "RUB500" in texts(it.requireView()) } }
        assertTrue(posted.toString(), "/foundation/api/purchases/orders" in posted)
        // A sum under the order's least (100) shows the wrong sum's words.
        find(order.requireView(), android.widget.EditText::class.java)!!.setText("50")
        idle()
        shown { texts(order.requireView()).takeIf { main.getString(R.string.top_up_wrong_sum) in it } }
        assertTrue(texts(order.requireView()).toString(), main.getString(R.string.top_up_wrong_sum) in texts(order.requireView()))
        tapText("RUB500")
        save(name = "top_up")
        assertEquals("500", find(order.requireView(), android.widget.EditText::class.java)!!.text.toString())
        val rows = order.requireView().findViewById<RecyclerView>(ru.calvovel.android.checkout.R.ViewId.rvOrderList)!!
        shown { (0 until rows.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            rows.scrollToPosition(at)
            looper.idle()
            rows.findViewHolderForAdapterPosition(at)?.takeIf { it is PaymentItemAdapter.PaymentItemHolder }?.itemView
        } }.performClick()
        idle()
        val methodsSheet = ShadowDialog.getLatestDialog() as SelectPaymentTypeDialog
        val methods = methodsSheet.findViewById<RecyclerView>(ru.calvovel.android.checkout.R.ViewId.rvPaymentTypesList)!!
        val cardMethod = order.paymentItems.indexOf(PaymentItem.Method.PayOnlineCard)
        methods.findViewHolderForAdapterPosition(cardMethod)?.itemView?.performClick() ?: methodsSheet.onVarialtChecked(PaymentItem.Method.PayOnlineCard)
        idle()
        order.requireView().findViewById<android.view.View>(ru.calvovel.android.checkout.R.ViewId.btnActionBottom)!!.performClick()
        idle()
        val paymentPage = shown { checkout.childFragmentManager.fragments.filterIsInstance<WebViewPaymentHostFragment>().singleOrNull() }
        save(name = "top_up_payment_page")
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/purchases/orders/\\d+/confirm")) })
        assertTrue(paymentPage.isVisible)
        val pageUrl = shadowOf(find(paymentPage.requireView(), WebView::class.java)!!).lastLoadedUrl
        assertTrue(pageUrl, pageUrl.matches(Regex(".*/stand-in/pay/\\d+")))
    }
}
