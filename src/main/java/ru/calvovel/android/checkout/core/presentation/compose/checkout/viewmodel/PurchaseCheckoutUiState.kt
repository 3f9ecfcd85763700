/*
 * Models each screen state of a purchase checkout as a closed set of variants, so a consumer can
 * branch exhaustively with a when expression. Loading, Error and Content carry display data, the
 * PaymentProcessing variants carry callbacks the screen invokes, and the InAppPayment objects only
 * mark which in-app step is underway.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel

sealed interface PurchaseCheckoutUiState {

    data object Loading: PurchaseCheckoutUiState

    data class Error(
        val error: ErrorUiModel.Fullscreen,
    ): PurchaseCheckoutUiState {

        companion object {

            fun mock(): PurchaseCheckoutUiState.Error {
                return PurchaseCheckoutUiState.Error(ErrorUiModel.Fullscreen.mock())
            }
        }
    }

    /**
     * errorSnackbar defaults to null for no snackbar; a non-null value shows an error while the
     * sections and pay button stay on screen.
     */
    data class Content(
        val sections: List<SectionUiModel>,
        val payButton: PayButtonUiModel,
        val errorSnackbar: ErrorUiModel.Snackbar? = null
    ) : PurchaseCheckoutUiState {

        companion object {
            fun mock(): PurchaseCheckoutUiState.Content {
                return PurchaseCheckoutUiState.Content(
                    sections = listOf(
                        SectionUiModel.Arts.mock(SectionUiModel.ArtsUiState.Collapsed),
                        SectionUiModel.PaymentMethods.mock(),
                        SectionUiModel.Summary.mock()
                    ),
                    payButton = PayButtonUiModel.Pay.mock(false),
                )
            }
        }
    }

    /**
     * Both variants share isTopUp and onCloseClick, so code handling any processing state can read
     * them without checking which variant it has.
     */
    sealed interface PaymentProcessing: PurchaseCheckoutUiState {

        val isTopUp: Boolean
        val onCloseClick: () -> Unit

        data class Default(
            override val isTopUp: Boolean,
            override val onCloseClick: () -> Unit,
            val onCloseConfirmed: () -> Unit,
        ): PaymentProcessing

        data class Megafon(
            override val isTopUp: Boolean,
            override val onCloseClick: () -> Unit,
            val onGoToMyBooksClick: () -> Unit,
        ): PaymentProcessing
    }

    sealed interface InAppPayment: PurchaseCheckoutUiState {
        data object Initialize: InAppPayment
        data object Checking: InAppPayment
    }
}
