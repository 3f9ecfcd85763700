/*
 * Closed set of balance sources a checkout can draw from, each carrying only its display state, so
 * when-expressions over it need no else branch; each variant has its own mock factory.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

sealed interface BalanceUiModel {
    val uiState: BalanceUiState

    data class Litres(override val uiState: BalanceUiState) : BalanceUiModel {
        companion object {
            fun mock(state: BalanceUiState): BalanceUiModel = Litres(state)
        }
    }

    data class Knigolov(override val uiState: BalanceUiState) : BalanceUiModel {
        companion object {
            fun mock(state: BalanceUiState): BalanceUiModel = Knigolov(state)
        }
    }

    data class SberSpasibo(override val uiState: BalanceUiState) : BalanceUiModel {
        companion object {
            fun mock(state: BalanceUiState): BalanceUiModel = SberSpasibo(state)
        }
    }
}
