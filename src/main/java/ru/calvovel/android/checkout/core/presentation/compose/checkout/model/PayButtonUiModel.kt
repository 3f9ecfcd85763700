/*
 * Models the checkout pay button as a closed set of variants. Each variant fixes its label string
 * resource in the base constructor and carries its own click handler. The base class exposes the
 * agreement, loading flag and handler, so callers can read them from any variant without casting;
 * only Pay sets an agreement. The withLoading extension switches the loading flag by copying the
 * variant. Companion mock functions build sample instances with no-op handlers.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel
import ru.calvovel.android.strings.R

/**
 * The null defaults for agreement and onClick apply only where a subclass keeps them; every
 * subclass overrides onClick with a non-null lambda.
 */
public sealed class PayButtonUiModel(
    @StringRes public val text: Int,
    @StringRes public open val agreement: Int? = null,
    public open val isLoading: Boolean = false,
    public open val onClick: (() -> Unit)? = null
) {

    public data class PayByBalance(
        override val isLoading: Boolean = false,
        override val onClick: () -> Unit
    ) : PayButtonUiModel(R.string.purchase_screen_confirm_button_pay_by_balance) {

        public companion object {

            public fun mock(isLoading: Boolean): PayByBalance = PayByBalance(
                isLoading = isLoading,
                onClick = {}
            )
        }
    }

    public data class PayByMegafonPbc(
        override val isLoading: Boolean = false,
        override val onClick: () -> Unit
    ) : PayButtonUiModel(R.string.purchase_screen_confirm_button_pay_by_megafon) {

        public companion object {

            public fun mock(isLoading: Boolean): PayByMegafonPbc = PayByMegafonPbc(
                isLoading = isLoading,
                onClick = {}
            )
        }
    }

    /**
     * The amount defaults to null, so a TopUp can be built without a sum, unlike Pay, where the
     * amount is required.
     */
    public data class TopUp(
        public val amount: AmountUiModel.Money? = null,
        override val isLoading: Boolean = false,
        override val onClick: () -> Unit
    ) : PayButtonUiModel(R.string.purchase_screen_confirm_button_top_up) {

        public companion object {

            public fun mock(isLoading: Boolean): TopUp = TopUp(
                amount = AmountUiModel.Money(
                    100.0f,
                    "RUB"
                ),
                isLoading = isLoading,
                onClick = {}
            )
        }
    }

    public data class Pay(
        public val amount: AmountUiModel.Money,
        override val agreement: Int? = null,
        override val isLoading: Boolean = false,
        override val onClick: () -> Unit
    ) : PayButtonUiModel(R.string.purchase_screen_confirm_button_pay) {

        public companion object {

            public fun mock(isLoading: Boolean): Pay = Pay(
                amount = AmountUiModel.Money(
                    100.0f,
                    "RUB"
                ),
                agreement = R.string.agreement_paypal,
                isLoading = isLoading,
                onClick = {}
            )
        }
    }

    /**
     * Continue does not override isLoading, so it always reports false, and withLoading returns it
     * unchanged.
     */
    public data class Continue(public override val onClick: () -> Unit) :
        PayButtonUiModel(R.string.purchase_screen_confirm_button_continue) {

        public companion object {
            public fun mock(): Continue = Continue(onClick = {})
        }
    }
}

/**
 * The when covers every variant of the sealed class. Each copy keeps all other fields, so Pay(100
 * RUB).withLoading(true) keeps the same amount, agreement and handler with isLoading true.
 */
public fun PayButtonUiModel.withLoading(isLoading: Boolean): PayButtonUiModel =
    when (this) {
        is PayButtonUiModel.Pay -> copy(isLoading = isLoading)
        is PayButtonUiModel.PayByBalance -> copy(isLoading = isLoading)
        is PayButtonUiModel.PayByMegafonPbc -> copy(isLoading = isLoading)
        is PayButtonUiModel.TopUp -> copy(isLoading = isLoading)
        is PayButtonUiModel.Continue -> this
    }
