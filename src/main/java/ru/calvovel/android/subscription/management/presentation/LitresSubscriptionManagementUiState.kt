/*
 * Models the subscription management screen as either a loading state or a data state holding
 * every value the screen shows. The data state gathers subscription status, payment frequencies,
 * discount, payment method, auto-renewal flags, tiles and bottom-sheet items. A companion factory
 * builds a data state filled with sample values.
 */
package ru.calvovel.android.subscription.management.presentation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountItemUiModel
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel
import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.management.presentation.compose.ManagementOptionsBottomSheetItem

/**
 * Being sealed, a when over this type can be exhaustive over the states declared here without an
 * else branch.
 */
sealed interface LitresSubscriptionManagementUiState: UIState {

    /**
     * A data object has no fields, so every loading state is the same singleton and compares equal
     * to itself.
     */
    data object Loading: LitresSubscriptionManagementUiState

    /**
     * Only paymentMethod, canChangePaymentMethod and the two button-loading flags have defaults
     * (null or false), so callers must pass every other field. As a data class, a copy that
     * changes no field compares equal to the original.
     */
    data class Data(
        val subscriptionStatus: SubscriptionStatusUiModel?,
        val paymentFrequency: PaymentFrequency,
        val cumulativeDiscount: CumulativeDiscountUiModel?,
        val paymentMethod: PaymentMethodUiModel? = null,
        val canChangePaymentMethod: Boolean = false,
        val prolongPrice: Float,
        val isGracePeriodActive: Boolean,
        val isAutoRenewalEnabled: Boolean,
        val isEnableAutoRenewalButtonLoading: Boolean = false,
        val isCancelAutoRenewalButtonLoading: Boolean = false,
        val freeBookBlockUiModel: FreeBookBlockUiModel?,
        val isSberPrimePlusPlan: Boolean,
        val prioritizedManagementTiles: ImmutableList<ManagementTile>,
        val isSubscriptionPlanChangePending: Boolean,
        val isTrialPlanChangePending: Boolean,
        val prolongPaymentFrequency: PaymentFrequency,
        val isGooglePlaySubscription: Boolean,
        val formattedInAppPrice: String?,
        val managementOptionsBottomSheetItems: List<ManagementOptionsBottomSheetItem>,
    ): LitresSubscriptionManagementUiState


    companion object {
        /**
         * Each call builds a new Data with auto-renewal on, no grace period, monthly payment and
         * prolong frequency, and a prolong price of 100f. The discount holds three items whose
         * first arguments are 10, 20 and 30, and only the first has true as its last argument.
         * There is one tile, PAYMENT_METHOD, no bottom-sheet items and no in-app price.
         */
        fun getLitresSubscriptionManagementDataStateStub()  = Data(
                subscriptionStatus = SubscriptionStatusUiModel.subscriptionStatusUiModelActiveStub,
                paymentFrequency = PaymentFrequency.MONTHLY,
                cumulativeDiscount = CumulativeDiscountUiModel (
                    listOf(
                        CumulativeDiscountItemUiModel(10,"", true),
                        CumulativeDiscountItemUiModel(20,"24 декабря", false),
                        CumulativeDiscountItemUiModel(30,"10 февраля", false),
                        ).toImmutableList()
                ),
                paymentMethod = PaymentMethodUiModel.paymentMethodUiModelStub,
                prolongPrice = 100f,
                isGracePeriodActive = false,
                isAutoRenewalEnabled = true,
                isEnableAutoRenewalButtonLoading = false,
                isCancelAutoRenewalButtonLoading = false,
                freeBookBlockUiModel = FreeBookBlockUiModel.freeBookBlockUiModelStub,
                isSberPrimePlusPlan = false,
                prioritizedManagementTiles = persistentListOf(
                    ManagementTile.PAYMENT_METHOD,),
                isSubscriptionPlanChangePending = false,
                isTrialPlanChangePending = false,
                prolongPaymentFrequency = PaymentFrequency.MONTHLY,
                isGooglePlaySubscription = false,
                formattedInAppPrice = null,
            managementOptionsBottomSheetItems = emptyList(),
            )
    }
}
