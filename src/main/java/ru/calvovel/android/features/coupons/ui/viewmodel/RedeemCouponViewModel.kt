/*
 * Drives the redeem-coupon screen by running the redeem scenario on the IO dispatcher and moving
 * the shared state from Redeeming to RedeemedCoupon or a failure state. A coupon code argument is
 * redeemed as soon as the view model is constructed, and it also decides which failure state is
 * used. The UI reads the flow and calls onToastShown to return to empty input.
 */
package ru.calvovel.android.features.coupons.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.coupons.domain.RedeemCouponFailure
import ru.calvovel.android.coupons.ui.getErrorMessageFromRedeemCouponFailure
import ru.calvovel.android.features.coupons.domain.RedeemCouponAndHandleResultScenario

class RedeemCouponViewModel(
    private val couponCodeArg: String?,
    private val redeemCouponAndHandleResultScenario: RedeemCouponAndHandleResultScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * Starts as awaiting input with no error, the same state onToastShown restores.
     */
    private val mutableUiState = MutableStateFlow<RedeemCouponUIState>(RedeemCouponUIState.AwaitingInput())
    val uiState: StateFlow<RedeemCouponUIState> = mutableUiState

    init {
        // A null argument skips this, so the screen waits for manual entry.
        couponCodeArg?.let(::redeemCoupon)
    }

    fun onToastShown() {
        mutableUiState.update { RedeemCouponUIState.AwaitingInput() }
    }

    /**
     * Returns the launched Job so callers can wait for the attempt or cancel it.
     */
    fun redeemCoupon(couponCode: String): Job =
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // This is set before the scenario suspends so the UI shows progress during the call.
            mutableUiState.update { RedeemCouponUIState.Redeeming }

            when (val result = redeemCouponAndHandleResultScenario.invoke(couponCode)) {
                is Either.Left -> handleFailure(result.value)
                is Either.Right -> {
                    mutableUiState.update { RedeemCouponUIState.RedeemedCoupon(result.value) }
                }
            }
        }

    // A coupon passed as an argument is offered for retry; a typed one shows an input error.
    private fun handleFailure(failure: RedeemCouponFailure) {
        if (couponCodeArg == null) {
            mutableUiState.update {
                RedeemCouponUIState.AwaitingInput(
                    errorMessage = getErrorMessageFromRedeemCouponFailure(
                        failure
                    )
                )
            }
        } else {
            // Only ConnectionError counts as a network error, and every other failure sets
            // isNetworkError to false.
            mutableUiState.update {
                RedeemCouponUIState.RedeemingError(
                    isNetworkError = failure is RedeemCouponFailure.ConnectionError,
                    couponForRetry = couponCodeArg
                )
            }
        }
    }
}
