/*
 * Pairs a masked card label with its payment system for display.
 */
package ru.calvovel.android.subscription.common.presentation.model

data class PaymentMethodUiModel(
    val cardMask: String,
    val paymentSystem: PaymentSystemUiModel
) {

    companion object {

        /**
         * The getter returns a new sample instance each time it is read.
         */
        val paymentMethodUiModelStub get() = PaymentMethodUiModel(
            cardMask = "*** 8357",
            paymentSystem = PaymentSystemUiModel.VISA
        )

    }

}
