/*
 * After a balance top-up succeeds, refreshes the user data and then closes the progress dialog.
 */
package ru.calvovel.android.checkout.core.domain.usecase.notify.topup

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager

/**
 * - Обновление данных пользователя
 */
class NotifyTopUpCompleteUseCase(
    private val refreshUserScenario: RefreshUserScenario,
    private val purchaseUiManager: PurchaseUiManager,
) {

    suspend operator fun invoke() {
        // The dialog stays open until this suspend refresh returns; if the refresh throws, the
        // dialog is never closed.
        refreshUserScenario.invoke()
        purchaseUiManager.closeProgressDialog()
    }
}
