/*
 * A suspend block that fills the order screen. It schedules a delayed progress runnable, loads
 * each ordered book on the IO dispatcher and works out the price still to pay. It then rebuilds
 * the fragment's paymentItems in a fixed order, set by currency and feature checks, and restores
 * or picks the selected item. Finally it hands the summary rows to the adapter and cancels or
 * hides the progress. It writes fragment state along the way (formattedPrice, paymentItems,
 * selectedPaymentItem, savedPaymentItem). The payment list must be complete before selection runs
 * and before PaymentTypeItem is built from the selection.
 */
package ru.calvovel.android.ui.purchase.order

import android.view.View
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import platform.app.android.ui.fragment.tasks.ShowProgressRunnable
import ru.calvovel.android.R
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.ui.purchase.order.payment_types.CardPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.GooglePlayPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.NewCardPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PayPalPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentType
import ru.calvovel.android.ui.purchase.order.payment_types.PhonePaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.QIWIPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SberOnlinePaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SberThxPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.YuMoneyPaymentItem
import ru.calvovel.android.utils.getFormattedPriceWithDot

class OrderFragmentOnViewCreatedClosure3(
    private val view: View,
    private val fragment: OrderFragment,
    private val isLandscapeTablet: Boolean,
    private val fragmentRef: WeakReference<OrderFragment>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shared with the progress runnable. At the end, hideProgress is called only if this holds
        // true.
        val locked = AtomicReference<Boolean?>(false)
        // Posted with a delay and cancelled once the items are shown
        val r = ShowProgressRunnable(fragmentRef, fragment, locked)
        // If loading finishes within 150 ms, the removeCallbacks near the end cancels this
        // runnable before it runs.
        view.postDelayed(r, 150L)

        // BooksTitleItem starts the list, but PaymentTypeItem is later inserted at index 0 ahead
        // of it.
        val summaryItems = mutableListOf<OrderItem>()
        summaryItems.add(BooksTitleItem)
        // There is one async query per id, and awaitAll returns results in id order. If any query
        // throws, awaitAll rethrows and nothing below runs.
        val books = fragment.purchaseItem.allIds.map { orderId ->
            fragment.lifecycleScope.async(Dispatchers.IO) {
                fragment.databaseHelper.booksDao.bookById(orderId)
            }
        }.awaitAll()
        books.forEach {
            summaryItems.add(BookItem(it))
        }
        val user = fragment.accountManager.user
        // With no user, both balances count as zero.
        val balance = user?.virtualBalance ?: 0f
        val finalPrice = fragment.purchaseItem.finalPrice.toFloat()
        val bonusForPayment =
            fragment.purchaseManager.maxPossibleAmountOfBonus(balance, finalPrice)
        val realBalance = user?.correctRealBalance ?: 0f

        // Amount due after real balance and bonus. For example, finalPrice 500, realBalance 100
        // and bonus 50 give 350 before formatting.
        fragment.formattedPrice =
            (finalPrice - realBalance - bonusForPayment).getFormattedPriceWithDot()

        // The count and price views are set only outside landscape tablets. The safe calls skip
        // bindings that are null.
        if (!isLandscapeTablet) {
            fragment.binding.tvFinalBookCount?.text =
                view.context.resources.getQuantityString(
                    R.plurals.book_sequence,
                    fragment.purchaseItem.allIds.size,
                    fragment.purchaseItem.allIds.size
                )
            fragment.binding.tvFinalBookPrice?.text = fragment.formattedPrice
        }

        // Cleared first so that running this block again does not duplicate items.
        fragment.paymentItems.clear()
        if (fragment.currencyManager.isDefaultCurrency()) {
            fragment.userCardsService.savedCards.forEach {
                val rebill = it as CardRebill
                val newItem = CardPaymentItem(rebill)
                fragment.paymentItems.add(newItem)
                val cardItem = fragment.savedPaymentItem
                // With nothing saved, the first card is checked and becomes both selected and
                // saved. Later cards then match it only by equal toString or the same
                // userServiceId.
                if (cardItem == null || cardItem.toString() == newItem.toString() || (cardItem is CardPaymentItem && cardItem.rebill.userServiceId == rebill.userServiceId)) {
                    newItem.checked = true
                    fragment.selectedPaymentItem = newItem
                    fragment.savedPaymentItem = newItem
                }
            }
        }

        // The new-card option exists for every currency except USD. Its flag is true only if no
        // saved card was picked above.
        if (fragment.currencyManager.currency != LTCurrencyManager.USD_CURRENCY) {
            fragment.paymentItems.add(NewCardPaymentItem(fragment.savedPaymentItem == null))
        }

        // For the default currency, GooglePlay sits before PayPal; for other currencies it is
        // added after PayPal. Both cases need isPurchaseAvailable and a non-empty inappPrice.
        if (fragment.currencyManager.isDefaultCurrency() && fragment.isPurchaseAvailable) {
            if (!fragment.purchaseItem.inappPrice.isNullOrEmpty())
                fragment.paymentItems.add(
                    GooglePlayPaymentItem(
                        fragment.purchaseItem.inappPrice
                    )
                )
        }

        if (fragment.isSberbankOnlineActive()) {
            fragment.paymentItems.add(SberOnlinePaymentItem())
        }

        if (fragment.currencyManager.isDefaultCurrency() && fragment.purchaseManager.isPhonePaymentEnabled()) {
            fragment.paymentItems.add(
                PhonePaymentItem(fragment.preferences.getString("LTPurchaseManager.phone_number_key", null))
            )
        }

        if (fragment.currencyManager.isDefaultCurrency()) {
            fragment.paymentItems.add(SberThxPaymentItem())
        }

        // PayPal is added in every case, so the USD fallback below always finds it.
        fragment.paymentItems.add(PayPalPaymentItem())

        if (!fragment.currencyManager.isDefaultCurrency() && fragment.isPurchaseAvailable) {
            if (!fragment.purchaseItem.inappPrice.isNullOrEmpty())
                fragment.paymentItems.add(GooglePlayPaymentItem(fragment.purchaseItem.inappPrice))
        }

        if (fragment.currencyManager.isDefaultCurrency()) {
            fragment.paymentItems.add(YuMoneyPaymentItem())
            fragment.paymentItems.add(QIWIPaymentItem())
        }
        // This branch is reached only when a saved item exists. That includes the case where the
        // card loop just chose one.
        if (fragment.savedPaymentItem != null) {
            val itemType = fragment.savedPaymentItem.toString()
            var selectedContainsInPayment = false
            var hasCheckedItem = false
            // Each item whose toString equals the saved one is checked. Each match calls
            // onVarialtChecked and overwrites selectedPaymentItem, so the last match wins.
            fragment.paymentItems.forEachIndexed { index, item ->
                item.checked = item.toString() == itemType
                if (!hasCheckedItem) hasCheckedItem = item.checked

                if (!selectedContainsInPayment) {
                    selectedContainsInPayment = item.toString() == itemType
                }

                if (item.checked) {
                    fragment.onVarialtChecked(index)
                    fragment.selectedPaymentItem = item
                }
            }
            // Both flags end up true exactly when some item matched. When this fallback runs, the
            // dialog below is therefore also shown.
            if (!selectedContainsInPayment) {
                // Fall back to PayPal for USD, otherwise to a new card
                val index = fragment.paymentItems.indexOfFirst {
                    if (fragment.currencyManager.currency == LTCurrencyManager.USD_CURRENCY) {
                        it.type.ordinal == PaymentType.Paypal.ordinal
                    } else {
                        it.type.ordinal == PaymentType.NewCard.ordinal
                    }
                }
                fragment.selectedPaymentItem = fragment.paymentItems[index]
                fragment.selectedPaymentItem.checked = true
                fragment.savedPaymentItem = fragment.selectedPaymentItem
                fragment.onVarialtChecked(index)
            }
            if (!hasCheckedItem) fragment.showSelectPaymentDialog()
        } else {
            // Reached only when nothing was saved and no saved card was added.
            fragment.showSelectPaymentDialog()
        }
        // Built from the selection that was just made, so it must follow the selection logic.
        summaryItems.add(0, PaymentTypeItem(fragment.selectedPaymentItem))
        if (!isLandscapeTablet) {
            summaryItems.add(
                SummaryItem(
                    fragment.purchaseItem.allIds.size, fragment.purchaseItem.basePrice.toFloat(),
                    fragment.purchaseItem.basePrice - fragment.purchaseItem.finalPrice.toFloat(),
                    realBalance,
                    bonusForPayment,
                    fragment.selectedPaymentItem,
                    fragment.purchaseItem.inappPrice, fragment.purchaseItem.inappPriceValue
                )
            )
        }
        fragment.adapter.showItems(summaryItems)
        view.findViewById<View>(R.id.summaryLayout)?.visibility = View.VISIBLE
        // Stops the delayed runnable if it has not run yet. If it already ran, locked decides
        // whether progress must be hidden.
        view.removeCallbacks(r)
        if (locked.get() == true) {
            fragment.hideProgress()
        }
    }
}
