/*
 * Describes the sections of a checkout screen as one closed set of UI models: an order summary, a
 * payment method picker with balances, and a list of arts. Interactive sections carry callbacks
 * instead of holding mutable state, so the caller applies each change by building a new model.
 * Each section has a mock() factory with fixed sample data.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel

sealed interface SectionUiModel {
    /**
     * Prices arrive as ready money models, and finalPrice is supplied by the caller rather than
     * computed from originalPrice and discounts. reward may be null.
     */
    data class Summary(
        val itemsCount: Int,
        val originalPrice: AmountUiModel.Money,
        val discounts: List<DiscountUiModel>,
        val finalPrice: AmountUiModel.Money,
        val reward: RewardUiModel?,
    ): SectionUiModel {
        companion object {
            fun mock() = Summary(
                itemsCount = 3,
                originalPrice = AmountUiModel.Money(100f, "RUB"),
                discounts = listOf(
                    DiscountUiModel.PayByLitres.mock(),
                    DiscountUiModel.PayByKnigolov.mock(),
                    DiscountUiModel.Percent.mock(),
                ),
                finalPrice = AmountUiModel.Money(100f, "RUB"),
                reward = RewardUiModel(20),
            )
        }
    }

    /**
     * A null selectedPaymentMethod means nothing is chosen, as in the mock. Because this data
     * class holds a lambda, two instances are equal only if they share the same callback instance.
     */
    data class PaymentMethods(
        val selectedPaymentMethod: PaymentMethodUiModel?,
        val paymentMethods: List<PaymentMethodUiModel>,
        val onPaymentMethodSelected: (PaymentMethodUiModel) -> Unit,
        val balances: List<BalanceUiModel>,
    ): SectionUiModel {
        companion object {
            fun mock() = PaymentMethods(
                selectedPaymentMethod = null,
                paymentMethods  = listOf(
                    PaymentMethodUiModel.Rebill.mock(),
                    PaymentMethodUiModel.Default.mock(),
                ),
                onPaymentMethodSelected = {},
                balances = listOf(
                    BalanceUiModel.Litres.mock(state = BalanceUiState.Available.mock()),
                    BalanceUiModel.Knigolov.mock(state = BalanceUiState.Unavailable.mock()),
                    BalanceUiModel.SberSpasibo.mock(state = BalanceUiState.Loading)
                ),
            )
        }
    }

    /**
     * totalCount is independent of arts.size: the mock lists 9 arts but reports 30.
     */
    data class Arts(
        val totalCount: Int,
        val arts: List<ArtUiModel>,
        val state: ArtsUiState,
        val onChangeState: (ArtsUiState) -> Unit
    ): SectionUiModel {
        companion object {
            /**
             * state is the only argument, so previews can show each display mode with the same
             * nine items.
             */
            fun mock(state: ArtsUiState) = Arts(
                totalCount = 30,
                arts = listOf(
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                    ArtUiModel.mock(),
                ),
                state = state,
                onChangeState = {},
            )
        }
    }

    sealed interface ArtsUiState {
        data object Collapsed: ArtsUiState
        data object Short: ArtsUiState
        data object Expanded: ArtsUiState
    }
}
