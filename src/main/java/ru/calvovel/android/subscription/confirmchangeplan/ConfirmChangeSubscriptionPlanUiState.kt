/*
 * Models what the confirm-plan-change screen renders: a loading state that already knows the plan
 * name, and a data state with payment method, date, price and flags. A companion builds a filled
 * Data sample.
 */
package ru.calvovel.android.subscription.confirmchangeplan

import androidx.annotation.StringRes
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

sealed interface ConfirmChangeSubscriptionPlanUiState {
    /**
     * Both states share this field, so the plan name can show before the rest of the data loads.
     */
    @get:StringRes
    val planNameResId: Int

    data class Loading(
        @StringRes override val planNameResId: Int,
    ) : ConfirmChangeSubscriptionPlanUiState

    data class Data(
        @StringRes override val planNameResId: Int,
        val paymentMethod: PaymentMethodUiModel,
        val effectiveDate: String,
        val price: String,
        val isConfirming: Boolean,
        val isInstant: Boolean,
        val isAutoRenewalEnabled: Boolean,
        val isUpgrade: Boolean,
    ) : ConfirmChangeSubscriptionPlanUiState

    companion object {
        /**
         * Builds a fixed Data sample. Its plan name comes from mapping the OPTIMAL domain plan to
         * a UI type, then to that type's string resource.
         */
        internal fun getConfirmChangeSubscriptionPlanDataStub(): Data =
            Data(
                planNameResId = SubscriptionPlanUiType.getPlanNameResId(
                    SubscriptionPlanUiType.getUiModelFromDomain(SubscriptionPlanTypeDomain.OPTIMAL),
                ),
                paymentMethod = PaymentMethodUiModel.paymentMethodUiModelStub,
                effectiveDate = "25.03.2026(stub)",
                price = "012",
                isConfirming = false,
                isInstant = false,
                isAutoRenewalEnabled = true,
                isUpgrade = true,
            )
    }
}
