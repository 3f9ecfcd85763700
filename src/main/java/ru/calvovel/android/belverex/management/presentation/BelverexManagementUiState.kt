/*
 * UI state for the belverex management screen, either Loading or a Data snapshot. Data carries a
 * nullable status, cumulative discount and payment method, so each of those sections can be
 * absent. It also holds price, grace period, auto-renewal and book-count fields. The two button
 * loading flags default to false and are kept separate, so enabling and cancelling auto-renewal
 * show progress independently.
 */
package ru.calvovel.android.belverex.management.presentation

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel

sealed interface BelverexManagementUiState : UIState {
    data object Loading : BelverexManagementUiState

    data class Data(
        val belverexStatus: SubscriptionStatusUiModel?,
        val cumulativeDiscount: CumulativeDiscountUiModel?,
        val paymentMethod: PaymentMethodUiModel? = null,
        val prolongPrice: Float,
        val isGracePeriodActive: Boolean,
        val isAutoRenewalEnabled: Boolean,
        val maxPricePerBook: String,
        val availableBookCountFromPriceSelection: Int, // available count of books with the given maxPricePerBook
        val availableBookCountFromPersonalSelection: Int, // available count of books from the personal selection
        val isEnableAutoRenewalButtonLoading: Boolean = false,
        val isCancelAutoRenewalButtonLoading: Boolean = false,
    ) : BelverexManagementUiState
}
