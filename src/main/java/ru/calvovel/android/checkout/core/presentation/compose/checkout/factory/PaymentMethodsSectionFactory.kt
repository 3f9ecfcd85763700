/*
 * Builds the payment-methods section of checkout from the available methods, the selected one and
 * the loyalty state. The selected method and the full list are mapped to UI models unchanged. A
 * bonus balance row is added only when the selected method supports the loyalty program and the
 * program is not hidden; its state follows the loyalty state: loading, unavailable with a retry
 * callback, or available with amounts and a toggle.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.factory

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiState
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.toUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.isLoyaltyProgramSupport
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState
import kotlin.math.roundToInt

class PaymentMethodsSectionFactory {

    fun create(
        userBonusAmount: Int,
        checkoutLoyalty: CheckoutLoyalty,
        selectedPaymentMethod: PaymentMethodDomain?,
        paymentMethods: List<PaymentMethodDomain>,
        onBalanceToggled: (BalanceUiModel, Boolean) -> Unit,
        onBalanceRefreshed: (BalanceUiModel) -> Unit,
        onPaymentMethodSelected: (PaymentMethodUiModel) -> Unit,
    ): SectionUiModel.PaymentMethods {
        val selectedPaymentMethodUiModel = selectedPaymentMethod?.toUiModel()
        val paymentMethodsUiModel = paymentMethods.map { it.toUiModel() }

        // The result holds either zero entries or exactly one. It is empty when no method is
        // selected, the method lacks loyalty support, or the state is Hidden.
        val balances = buildList<BalanceUiModel> {
            if (selectedPaymentMethod != null && selectedPaymentMethod.isLoyaltyProgramSupport()) {
                val loyaltyProgramState = checkoutLoyalty.loyaltyProgramState
                if (loyaltyProgramState !is LoyaltyProgramState.Hidden) {
                    // The compiler still requires the Hidden branch here, even though the check
                    // above already excluded it.
                    val uiState = when (loyaltyProgramState) {
                        is LoyaltyProgramState.Loading -> BalanceUiState.Loading
                        is LoyaltyProgramState.Failure -> BalanceUiState.Unavailable(onBalanceRefreshed)
                        is LoyaltyProgramState.Shown -> {
                            // Missing loyalty data yields a spend amount of 0. Otherwise the float
                            // is rounded, ties going up: 12.4 becomes 12 and 12.5 becomes 13.
                            val loyaltyProgramData = checkoutLoyalty.loyaltyProgramData
                            BalanceUiState.Available(
                                balanceAmount = AmountUiModel.Bonuses(userBonusAmount),
                                spendAmount = AmountUiModel.Bonuses(
                                    loyaltyProgramData?.availableAmountBonusesForCurrentSet?.roundToInt() ?: 0,
                                ),
                                isSelected = checkoutLoyalty.isSpendBonuses,
                                onToggled = onBalanceToggled,
                            )
                        }

                        is LoyaltyProgramState.Hidden -> error("Condition checked above")
                    }
                    add(BalanceUiModel.Knigolov(uiState))
                }
            }
        }

        return SectionUiModel.PaymentMethods(
            selectedPaymentMethod = selectedPaymentMethodUiModel,
            paymentMethods = paymentMethodsUiModel,
            onPaymentMethodSelected = onPaymentMethodSelected,
            balances = balances,
        )
    }
}
