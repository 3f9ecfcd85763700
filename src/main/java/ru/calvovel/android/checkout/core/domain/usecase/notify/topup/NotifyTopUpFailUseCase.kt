/*
 * Handles a failed balance top-up: closes the progress dialog, then shows a snackbar with the
 * top_up_balance_fail text.
 */
package ru.calvovel.android.checkout.core.domain.usecase.notify.topup

import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.strings.R

/**
 *  - Показ ошибки при неудачном пополнении баланса
 * */
class NotifyTopUpFailUseCase(
    private val purchaseUiManager: PurchaseUiManager
) {

    /**
     * This is not a suspend function, so plain callbacks can call it.
     */
    operator fun invoke() {
        purchaseUiManager.closeProgressDialog()
        purchaseUiManager.showSnack(R.string.top_up_balance_fail)
    }
}
