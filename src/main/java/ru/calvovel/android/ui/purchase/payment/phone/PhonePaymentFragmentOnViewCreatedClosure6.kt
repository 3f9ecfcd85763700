/*
 * Fills the payment screen for a known purchase. It loads every purchased book by id in parallel
 * on the IO dispatcher and hands them to the adapter. It then computes the amount due and writes
 * it to the price label and all three pay buttons.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ru.calvovel.android.R
import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.ui.purchase.payment.BooksAdapter
import ru.calvovel.android.utils.getFormattedPriceWithDot

class PhonePaymentFragmentOnViewCreatedClosure6(
    private val purchaseItem: PurchaseItem?,
    private val booksAdapter: BooksAdapter,
    private val fragment: PhonePaymentFragment,
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no purchase item, nothing is loaded and the top view's visibility is left
        // unchanged.
        val purchase = purchaseItem ?: return
        // Load all purchased books from the database in parallel
        booksAdapter.showBooks(purchase.allIds
            .map { id -> fragment.lifecycleScope.async(Dispatchers.IO) { fragment.databaseHelper.booksDao.bookById(id) } }
            .awaitAll())

        fragment.binding.topView.visibility = View.VISIBLE
        val user = fragment.accountManager.user
        val virtualBalance = user?.virtualBalance ?: 0f
        val discount = fragment.getPurchaseManager().maxPossibleAmountOfBonus(virtualBalance, purchase.finalPrice)
        // Amount due is the final price minus real balance minus bonus. For example, price 500,
        // real balance 100 and bonus 50 give 350. A missing user counts as zero for both balances.
        val price = getFormattedPriceWithDot(purchase.finalPrice - (user?.correctRealBalance ?: 0f) - discount)

        fragment.binding.tvPrice.text = price
        val action = view.context.getString(R.string.pay_format, price)
        fragment.binding.actionButtonInput.text = action
        fragment.binding.actionButtonMegafon.text = action
        fragment.binding.btnActionBottom.text = action
    }
}
