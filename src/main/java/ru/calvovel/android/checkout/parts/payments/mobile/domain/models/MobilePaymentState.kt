package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.payments.mobile.data.CheckMobileRequestFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@get:StringRes
val MobilePaymentFailure.stringRes: Int
    get() {
        // The when is exhaustive over MobilePaymentFailure, so a new failure type fails
        // compilation until mapped here.
        return when (this) {
            is MobilePaymentFailure.RequestMegafoneCodeFailure ->
                when (failure) {
                    // Lost connectivity shares one message across all three failure kinds; other
                    // errors get a step-specific text.
                    CatalitNetworkFailure.NoConnection ->
                        R.string.payment_failed_error_connection
                    is CatalitNetworkFailure.CodeFailure ->
                        R.string.mcommerce_request_order_id_error
                }
            is MobilePaymentFailure.CheckOperatorFailure ->
                when(failure) {
                    // Every CheckMobileRequestFailure except NoConnection falls to the else
                    // branch.
                    CheckMobileRequestFailure.NoConnection -> R.string.payment_failed_error_connection
                    else -> R.string.mcommerce_check_operator_error
                }
            is MobilePaymentFailure.CheckCodeFailure ->
                when(failure) {
                    CheckMobileRequestFailure.NoConnection -> R.string.payment_failed_error_connection
                    else -> R.string.mcommerce_check_order_id_for_code_error
                }
        }
    }
