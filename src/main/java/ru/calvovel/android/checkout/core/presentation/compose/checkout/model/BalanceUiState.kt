/*
 * Models the checkout balance block as one of three states: loading, available with amounts and a
 * selection toggle, or unavailable with a refresh action. Callbacks travel inside the state, so
 * whoever renders it reports toggles and refreshes back through them.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel

sealed interface BalanceUiState {

    data object Loading : BalanceUiState

    data class Available(
        val balanceAmount: AmountUiModel,
        val spendAmount: AmountUiModel,
        val isSelected: Boolean,
        val onToggled: (value: BalanceUiModel, selected: Boolean) -> Unit
    ) : BalanceUiState {
        companion object {
            /**
             * Preview data: both amounts are 100 RUB, the block starts unselected, and the toggle
             * callback ignores its arguments.
             */
            fun mock(): BalanceUiState {
                return Available(
                    balanceAmount = AmountUiModel.Money(100f, "RUB"),
                    spendAmount = AmountUiModel.Money(100f, "RUB"),
                    isSelected = false,
                    onToggled = { _, _ -> }
                )
            }
        }
    }

    data class Unavailable(val onRefresh: (value: BalanceUiModel) -> Unit) : BalanceUiState {
        companion object {
            fun mock(): BalanceUiState {
                return Unavailable(
                    onRefresh = {}
                )
            }
        }
    }
}
