/*
 * Turns each payment progress update into the new-card screen state held by the view model. It
 * first settles the displayed price and the list of form items, reusing both from the current
 * state when one exists, so they are built only on the first update. It then replaces the state
 * according to the payment step, which decides the loading flag and error message. Because the
 * collector both reads and writes the view model's state holder, a null state there is what
 * triggers building the price and items.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentStep
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoData
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.ActionButtonItem
import ru.calvovel.android.checkout.presentation.adapter.ProductItemInfo
import ru.calvovel.android.checkout.presentation.model.TopUpSummaryItem
import ru.calvovel.android.checkout.presentation.model.Validatable

class ProgressCollector(
    private val model: NewCardViewModel,
    private val userEmail: String?,
) : FlowCollector<CardPaymentState.Progress> {

    override suspend fun emit(progress: CardPaymentState.Progress) {
        val checkoutSum = progress.checkoutSum
        // A null state means this is the first update; later updates keep the price already
        // formatted, even if checkoutSum.price differs.
        val formattedPrice = model.uiStateHolder.value?.formattedPrice
            ?: model.formattedPriceUseCase.invoke(checkoutSum.price)
        // The form items are built only once and reused for later progress updates
        val newItems = model.uiStateHolder.value?.items ?: buildList<Any> {
            when (checkoutSum) {
                is CheckoutSum.Product -> {
                    val productBadge = model.getProductItemType(checkoutSum.checkoutItem)
                    val productDesc = model.desiredBooksScenario.invoke(checkoutSum.checkoutItem)
                    // When the products cost less than the minimum payable sum, the difference is
                    // shown as an extra charge; for example, a product price of 150 against a
                    // minimum of 200 shows an additional sum formatted from 50, next to the full
                    // price.
                    val productPrice = if (checkoutSum.productPrice < checkoutSum.minimalPrice) {
                        ProductItemInfo.Price.AdditionalSum(
                            booksPrice = model.formattedPriceUseCase.invoke(checkoutSum.productPrice),
                            additionalSum = model.formattedPriceUseCase.invoke(checkoutSum.minimalPrice - checkoutSum.productPrice),
                            formattedPrice = formattedPrice
                        )
                    } else {
                        ProductItemInfo.Price.JustPay(formattedPrice)
                    }

                    add(
                        ProductItemInfo(
                            type = productBadge,
                            books = productDesc,
                            formattedPrice = productPrice,
                        )
                    )

                }

                is CheckoutSum.TopUp -> {
                    add(
                        TopUpSummaryItem(
                            paymentPrice = formattedPrice,
                        )
                    )
                }
            }

            // The card form starts with every field empty and marked valid, so no error shows
            // before input; the email is prefilled from userEmail or left empty, and its input is
            // hidden only for the Litres subscription item.
            add(
                CardInfoData(
                    cardNumber = Validatable.Valid(""),
                    validityDate = Validatable.Valid(""),
                    securityCode = Validatable.Valid(""),
                    email = Validatable.Valid(userEmail ?: ""),
                    holderName = Validatable.Valid(""),
                    showHolderName = true,
                    showEmailInput = checkoutSum.checkoutItem !is CheckoutItem.Product.Renewable.LitresSubscription
                ),
            )

            // The action button shows the same formatted price under the apply label.
            add(ActionButtonItem(formattedPrice, R.string.checkout_apply_button))
        }
        model.uiStateHolder.update {
            when (progress.step) {
                is CardPaymentStep.Await3Ds -> {
                    // While waiting for 3-D Secure the state only changes on failure
                    if (progress.failure != null) {
                        NewCardViewModel.UiState(
                            formattedPrice = formattedPrice,
                            errorMessage = progress.failure,
                            loading = false,
                            checkoutItem = checkoutSum.checkoutItem,
                            items = newItems,
                        )
                    } else {
                        // Returning the current state unchanged keeps its loading flag, error and
                        // items as they were.
                        it
                    }
                }

                // Waiting for card input never shows loading, and any failure becomes the error
                // message.
                CardPaymentStep.AwaitCardInfo -> NewCardViewModel.UiState(
                    formattedPrice = formattedPrice,
                    errorMessage = progress.failure,
                    loading = false,
                    checkoutItem = checkoutSum.checkoutItem,
                    items = newItems,
                )

                is CardPaymentStep.PerformPayment -> NewCardViewModel.UiState(
                    formattedPrice = formattedPrice,
                    errorMessage = progress.failure,
                    loading = progress.failure == null,
                    checkoutItem = checkoutSum.checkoutItem,
                    items = newItems,
                )

                // As with performing the payment, loading shows until a failure is reported, which
                // then also becomes the error message.
                CardPaymentStep.RequestProcessingParams -> NewCardViewModel.UiState(
                    formattedPrice = formattedPrice,
                    errorMessage = progress.failure,
                    loading = progress.failure == null,
                    checkoutItem = checkoutSum.checkoutItem,
                    items = newItems,
                )
            }
        }
    }
}
