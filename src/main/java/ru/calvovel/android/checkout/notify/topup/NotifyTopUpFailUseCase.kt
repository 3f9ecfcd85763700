/*
 * Handles a failed top-up by closing the progress dialog and then showing a failure snack, with no
 * user refresh.
 */
package ru.calvovel.android.checkout.notify.topup

import ru.calvovel.android.checkout.R
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager

class NotifyTopUpFailUseCase(
    private val purchaseUiManager: PurchaseUiManager
) {
    operator fun invoke() {
        purchaseUiManager.closeProgressDialog()
        purchaseUiManager.showSnack(R.string.top_up_balance_fail)
    }
}
