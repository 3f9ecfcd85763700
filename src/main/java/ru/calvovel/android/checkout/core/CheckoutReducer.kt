/*
 * Runs the checkout flow as a state machine: each CheckoutMsg and the current CheckoutState
 * produce a new state and a set of CheckoutEffect values, which something outside this class must
 * carry out. A normal run goes StartCheckout → CheckingUser → CreatingCheckoutItem, then to
 * CheckingProduct, AwaitPaymentTypeChoice or RestoringCheckout. From there it moves to Payment,
 * CheckingOrder or PurchasingFromAccount, and ends in Terminal Finish, Cancelled or Failure.
 * CalculateCheckoutSumScenario recomputes the CheckoutSum whenever the item, the payment method or
 * the loyalty settings change. The private extensions at the bottom read the sum, payment method
 * and analytics source from any state, so the cancel and failure paths can build terminal states
 * from wherever the flow stopped.
 */
package ru.calvovel.android.checkout.core

import ru.calvovel.android.checkout.core.models.CheckoutEffect
import ru.calvovel.android.checkout.core.models.CheckoutFailure
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.core.models.paymentEventOrNull
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.updateCheckoutId
import ru.calvovel.android.checkout.domain.scenario.CalculateCheckoutSumScenario
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.savestate.checkoutItem
import ru.calvovel.android.checkout.parts.savestate.paymentEvent
import ru.calvovel.android.checkout.parts.savestate.paymentMethod
import ru.calvovel.android.checkout.parts.savestate.updateCheckoutSum
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.asProductOrNull
import ru.calvovel.android.purchasecommon.domain.model.isLoyaltyProgramSupport
import ru.calvovel.android.purchasecommon.domain.model.purchaseItemType
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase
import ru.calvovel.tea.Reducer

/**
 * Top-level dispatcher plus one reduce overload per message family. Most messages that arrive in
 * the wrong state leave the state unchanged and emit UnhandledCase. Some are ignored with no
 * effect: DefinePaymentWayMsg outside DefinePaymentWay, StartCheckout while a Process state is
 * active, and cancel in a few states. CheckOrder is accepted from any state.
 * isLoyaltyProgramActiveUseCase is called while an item is created, so reducing is not free of
 * calls into injected code.
 */
class CheckoutReducer(
    private val calculateCheckoutSumScenario: CalculateCheckoutSumScenario,
    private val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase,
) : Reducer<CheckoutState, CheckoutMsg, CheckoutEffect> {

    /**
     * Обрабатывает сообщение и возвращает новое состояние и эффекты, которые нужно выполнить.
     */
    override operator fun invoke(state: CheckoutState, msg: CheckoutMsg): Pair<CheckoutState, Set<CheckoutEffect>> = when (msg) {

        is CheckoutMsg.CheckBeforePurchase -> when (state) {
            is CheckoutState.Process.BeforePayment.CheckingProduct -> reduce(state, msg)

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }

        is CheckoutMsg.DefinePaymentWayMsg -> when (state) {
            is CheckoutState.Process.DefinePaymentWay -> reduce(state, msg)

            else -> state to emptySet()
        }

        is CheckoutMsg.CheckOrder -> CheckoutState.Process.CheckingOrder(
            checkoutSum = msg.checkoutSum,
            paymentEvent = msg.paymentEvent,
            paymentMethod = msg.paymentMethod,
            method = msg.method,
            analyticsSource = state.analyticsSourceOf(),
        ) to setOf(CheckoutEffect.CheckOrder(msg.checkoutSum.userPaymentInfo, msg.method))

        is CheckoutMsg.OrderFinished -> reduce(state, msg)

        is CheckoutMsg.PurchaseFromAccountFinished -> reduce(state, msg)

        is CheckoutMsg.CheckoutCancelled -> when (state) {
            // This when has no else branch and is used as a value, so adding a new state subtype
            // forces a choice between this cancellable group and the ignored group below.
            CheckoutState.None,
            is CheckoutState.Process.CheckingUser,
            is CheckoutState.Process.CreatingCheckoutItem,
            is CheckoutState.Process.BeforePayment,
            is CheckoutState.Process.DefinePaymentWay,
            is CheckoutState.Process.Payment,
            is CheckoutState.Process.CheckingOrder,
            is CheckoutState.Terminal.Failure,
            -> {
                // Null only for None, where setOfNotNull below then emits no NotifyCancel. For
                // CheckingUser and CreatingCheckoutItem it is Left, because no sum has been
                // calculated yet.
                val sumOrProduct = state.sumOrProductOrNull()

                // rightOrNull keeps the sum only when one exists, so cancelling before the item is
                // created gives Cancelled with a null checkoutSum. NotifyCancel still receives the
                // Left item id and type.
                CheckoutState.Terminal.Cancelled(
                    checkoutSum = sumOrProduct?.rightOrNull(),
                    paymentMethod = state.sourcePaymentMethodOf(),
                    analyticsSource = state.analyticsSourceOf(),
                ) to setOfNotNull(
                    sumOrProduct?.let { CheckoutEffect.NotifyCancel(it) },
                )
            }

            is CheckoutState.Process.PurchasingFromAccount,
            is CheckoutState.Terminal.Cancelled,
            is CheckoutState.Terminal.Finish,
            -> state to emptySet()
        }

        is CheckoutMsg.PaymentFinished -> when (state) {
            is CheckoutState.Process.Payment -> reduce(state, msg)

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }

        is CheckoutMsg.PaymentMethodSelectionMsg -> when (state) {
            is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice -> reduce(
                state,
                msg,
            )

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }

        is CheckoutMsg.UserInfoUpdated -> when (state) {
            is CheckoutState.Process.CheckingUser -> CheckoutState.Process.CreatingCheckoutItem(
                userPaymentInfo = msg.userPaymentInfo,
                startCheckoutType = state.startCheckoutType,
            ) to setOf(
                CheckoutEffect.CreateCheckoutItem(msg.userPaymentInfo, state.startCheckoutType.info())
            )

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }

        is CheckoutMsg.StartCheckout -> when (state) {
            is CheckoutState.Process -> state to emptySet()

            else -> CheckoutState.Process.CheckingUser(
                startCheckoutType = msg.startCheckoutType,
            ) to setOf(CheckoutEffect.RequestUserPaymentInfo)
        }

        is CheckoutMsg.CheckoutItemCreated -> when (state) {

            is CheckoutState.Process.CreatingCheckoutItem -> {
                // Declared without a value; each branch of the when below assigns it exactly once.
                // Kotlin's definite-assignment check lets the trailing let read
                // checkoutSum.checkoutItem for NotifyStart.
                val checkoutSum: CheckoutSum
                // Chooses between a new checkout and resuming a saved one. Both results pass
                // through the let at the end, which adds NotifyStart to their effects.
                when (val startCheckoutType = state.startCheckoutType) {
                    is StartCheckoutType.NewPayment -> {
                        // The first sum is calculated with the preferred method and no loyalty
                        // data, because bonuses are only fetched later, in AwaitPaymentTypeChoice.
                        checkoutSum = calculateCheckoutSumScenario.invoke(
                            checkoutItem = msg.item,
                            userPaymentInfo = state.userPaymentInfo,
                            paymentMethod = startCheckoutType.preferredPaymentMethod,
                            checkoutLoyalty = null,
                        )

                        // Copied out because both CheckoutSum branches below need the method and
                        // the analytics source.
                        val preferredPaymentMethod = startCheckoutType.preferredPaymentMethod
                        val analyticsSource = startCheckoutType.analyticsSource

                        // Called once here; both branches use the result, so a product and a
                        // top-up see the same flag.
                        val isLoyaltyProgramActive = isLoyaltyProgramActiveUseCase()

                        // The scenario's result type decides the route. Products first go through
                        // a pre-purchase check; top-ups go straight to payment-method choice.
                        when (checkoutSum) {
                            is CheckoutSum.Product -> {
                                // Loyalty starts Hidden with bonus spending off. It becomes Shown
                                // or Failure only after a bonus request answers in
                                // AwaitPaymentTypeChoice.
                                val loyalty = CheckoutLoyalty(
                                    isActive = isLoyaltyProgramActive,
                                    isSpendBonuses = false,
                                    loyaltyProgramData = null,
                                    loyaltyProgramState = LoyaltyProgramState.Hidden,
                                )

                                // CheckingProduct waits for the CheckBeforePurchase answer, which
                                // is handled by the reduce overload for that state.
                                CheckoutState.Process.BeforePayment.CheckingProduct(
                                    checkoutSum = checkoutSum,
                                    checkoutLoyalty = loyalty,
                                    preferredPaymentMethod = preferredPaymentMethod,
                                    analyticsSource = analyticsSource,
                                ) to setOf(
                                    CheckoutEffect.CheckBeforePurchase(
                                        checkoutSum = checkoutSum,
                                        preferredPaymentMethod = preferredPaymentMethod,
                                        analyticsSource = analyticsSource.sourceInternal,
                                    )
                                )
                            }

                            is CheckoutSum.TopUp -> {
                                // Same starting loyalty as for products, so a later switch to
                                // AwaitPaymentTypeChoice handles both kinds alike.
                                val loyalty = CheckoutLoyalty(
                                    isActive = isLoyaltyProgramActive,
                                    isSpendBonuses = false,
                                    loyaltyProgramData = null,
                                    loyaltyProgramState = LoyaltyProgramState.Hidden,
                                )

                                // No effect is emitted here. The user picks a method and sum in
                                // AwaitPaymentTypeChoice; the preferred method only preselects it.
                                CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice(
                                    failure = null,
                                    currentSelectedPaymentMethod = preferredPaymentMethod,
                                    checkoutSum = checkoutSum,
                                    checkoutLoyalty = loyalty,
                                    analyticsSource = analyticsSource,
                                ) to emptySet<CheckoutEffect>()
                            }
                        }
                    }

                    is StartCheckoutType.RestoreCheckoutSavedState -> {
                        // The newly created item is given the saved item's checkoutId via
                        // updateCheckoutId. The saved payment method is used so the recalculated
                        // sum matches what was being paid.
                        checkoutSum = calculateCheckoutSumScenario.invoke(
                            checkoutItem = msg.item.updateCheckoutId(startCheckoutType.savedState.checkoutItem.checkoutId),
                            userPaymentInfo = state.userPaymentInfo,
                            paymentMethod = startCheckoutType.savedState.paymentMethod,
                            checkoutLoyalty = null,
                        )

                        // The same patched saved state goes into both the new state and the
                        // RestoreCheckoutSavedState effect, so both hold the recalculated sum.
                        val patchedState = startCheckoutType.savedState.updateCheckoutSum(checkoutSum)


                        /**
                         * Сразу Failure, лоадер не показываем.
                         */
                        CheckoutState.Process.DefinePaymentWay.RestoringCheckout(
                            savedState = patchedState,
                            checkoutSum = checkoutSum,
                            checkoutLoyalty = CheckoutLoyalty(
                                isActive = isLoyaltyProgramActiveUseCase(),
                                isSpendBonuses = false,
                                loyaltyProgramData = null,
                                loyaltyProgramState = LoyaltyProgramState.Failure,
                            )
                        ) to setOf(
                            CheckoutEffect.RestoreCheckoutSavedState(state.userPaymentInfo, patchedState)
                        )
                    }
                }.let { (newState, effects) ->
                    newState to (effects + CheckoutEffect.NotifyStart(checkoutSum.checkoutItem))
                }
            }

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }

        is CheckoutMsg.Failure -> when (state) {
            is CheckoutState.Process -> {
                // Any Process state yields a non-null Either. Only the states before item creation
                // give Left, carrying the item id and type, or null when the start info is not a
                // product.
                val sumOrProduct = state.sumOrProductOf()
                // Reads the payment event from the current state when it has one, so NotifyFailure
                // can include it.
                val paymentEvent = state.paymentEventOrNull()

                // As on cancel, checkoutSum is null when the failure happened before a sum
                // existed.
                CheckoutState.Terminal.Failure(
                    checkoutFailure = msg.checkoutFailure,
                    checkoutSum = sumOrProduct.rightOrNull(),
                    paymentEvent = paymentEvent,
                    analyticsSource = state.analyticsSourceOf(),
                ) to setOf(
                    CheckoutEffect.NotifyFailure(
                        sumOrProduct,
                        msg.checkoutFailure,
                        paymentEvent
                    )
                )
            }

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }
    }

    /**
     * Maps the answer of the pre-purchase check for a product onto the next step. Only
     * BuyWithPredefinedMethod recalculates the sum and starts a payment. The other answers carry
     * the existing sum and loyalty forward unchanged, and only ProductIsFree ends the flow.
     */
    fun reduce(
        state: CheckoutState.Process.BeforePayment.CheckingProduct,
        msg: CheckoutMsg.CheckBeforePurchase,
    ): Pair<CheckoutState, Set<CheckoutEffect>> = when (msg) {
        /**
         * Пользователь открыл бесплатное издание - вся покупка завершена.
         */
        CheckoutMsg.CheckBeforePurchase.ProductIsFree -> CheckoutState.Terminal.Finish(
            checkoutSum = state.checkoutSum,
            paymentEvent = null,
            analyticsSource = state.analyticsSource,
            sourcePaymentMethod = null,
        ) to setOf(
            CheckoutEffect.NotifyFinish(null, state.checkoutSum, emptyMap(), null)
        )

        /**
         * Пользователь открыл платное издание.
         * Если у пользователя хватает денег на счету - сразу предложить купить.
         */
        CheckoutMsg.CheckBeforePurchase.OfferBuyFromAccount -> CheckoutState.Process.DefinePaymentWay.Product.AwaitBuyFromAccountConfirm(
            checkoutSum = state.checkoutSum,
            checkoutLoyalty = state.checkoutLoyalty,
            analyticsSource = state.analyticsSource,
        ) to emptySet()

        /**
         * Пользователь открыл платное издание.
         * Пользоваться своим счетом нельзя -> сразу сообщить о необходимости выбора метода оплаты
         */
        is CheckoutMsg.CheckBeforePurchase.OfferChoosePaymentMethod -> CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice(
            failure = null,
            currentSelectedPaymentMethod = null,
            checkoutSum = state.checkoutSum,
            checkoutLoyalty = state.checkoutLoyalty,
            analyticsSource = state.analyticsSource,
        ) to emptySet()

        /**
         * Пользователь открыл платное издание. Покупаем с учетом переданного метода.
         */
        is CheckoutMsg.CheckBeforePurchase.BuyWithPredefinedMethod -> {
            // The sum is recomputed for the given method with loyalty set to null, since the flow
            // skips the choice screen where bonuses are applied.
            val checkoutSum = calculateCheckoutSumScenario.invoke(
                checkoutItem = state.checkoutSum.checkoutItem,
                userPaymentInfo = state.checkoutSum.userPaymentInfo,
                paymentMethod = msg.method,
                checkoutLoyalty = null,
            )

            // isMethodSelectedByUser is false, so a failed payment later ends in Terminal.Failure
            // and a plain cancel ends the flow instead of returning to method choice.
            CheckoutState.Process.Payment(
                isMethodSelectedByUser = false,
                checkoutSum = checkoutSum,
                checkoutLoyalty = state.checkoutLoyalty,
                paymentMethod = msg.method,
                analyticsSource = state.analyticsSource,
            ) to setOf(
                CheckoutEffect.MakePayment(
                    checkoutSum = checkoutSum,
                    paymentMethod = msg.method,
                )
            )
        }

        /**
         * Пользователь открыл платное издание: предлагаем оплату с учетом переданного метода.
         */
        is CheckoutMsg.CheckBeforePurchase.OfferPaymentMethod -> {
            // No effect: the payment starts only after UserConfirmedOfferedPaymentMethod in the
            // next reduce overload.
            CheckoutState.Process.DefinePaymentWay.Product.OfferPaymentType(
                paymentMethod = msg.method,
                checkoutSum = state.checkoutSum,
                checkoutLoyalty = state.checkoutLoyalty,
                analyticsSource = state.analyticsSource,
            ) to emptySet()
        }
    }

    /**
     * Handles messages that refine how to pay. Confirmations require the matching DefinePaymentWay
     * subtype and otherwise emit UnhandledCase. Bonus answers are silently dropped outside
     * AwaitPaymentTypeChoice. OfferChoosePaymentMethod and RestorePayment work from any subtype
     * because they only read fields common to all of them.
     */
    fun reduce(
        state: CheckoutState.Process.DefinePaymentWay,
        msg: CheckoutMsg.DefinePaymentWayMsg,
    ): Pair<CheckoutState, Set<CheckoutEffect>> = when (msg) {
        /**
         * Пользователь подтвердил покупку предложенным способом оплаты.
         */
        CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmedOfferedPaymentMethod -> when (state) {
            is CheckoutState.Process.DefinePaymentWay.Product.OfferPaymentType -> {
                // The sum from OfferPaymentType is used as is; it was calculated when
                // CheckingProduct was created.
                CheckoutState.Process.Payment(
                    isMethodSelectedByUser = false,
                    checkoutSum = state.checkoutSum,
                    checkoutLoyalty = state.checkoutLoyalty,
                    paymentMethod = state.paymentMethod,
                    analyticsSource = state.analyticsSource,
                ) to setOf(
                    CheckoutEffect.MakePayment(
                        checkoutSum = state.checkoutSum,
                        paymentMethod = state.paymentMethod
                    )
                )
            }

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }

        /**
         * Пользователь подтвердил покупку с учетом предложенного способа оплаты - собственного счета.
         */
        CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmPurchaseFromAccount -> when (state) {
            is CheckoutState.Process.DefinePaymentWay.Product.AwaitBuyFromAccountConfirm -> CheckoutState.Process.PurchasingFromAccount(
                checkoutSum = state.checkoutSum,
                paymentEvent = null,
                sourcePaymentMethod = null,
                analyticsSource = state.analyticsSource,
            ) to setOf(CheckoutEffect.PurchaseFromAccount(state.checkoutSum))

            else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
        }

        /**
         * Получен ответ по начислению бонусов за покупку.
         */
        is CheckoutMsg.DefinePaymentWayMsg.Product.PurchaseSetBonusesReceived -> when (state) {
            is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice -> {
                // Loyalty is shown when either bonuses can be earned or bonuses can be spent.
                // Example: earned null (treated as 0.0) and available 0.0 gives Hidden; earned
                // 12.5 with available 0.0 gives Shown.
                val canShowLoyaltyProgram = (msg.purchaseSetBonuses.spendBonusesOff.earnedBonusesAmount ?: 0.0f) > 0.0f ||
                        msg.purchaseSetBonuses.availableAmountBonusesForCurrentSet > 0.0f

                // The received bonus data is stored even when the block stays Hidden, so the sum
                // calculation below can still use it.
                val loyalty = state.checkoutLoyalty.copy(
                    loyaltyProgramData = msg.purchaseSetBonuses,
                    loyaltyProgramState = if (canShowLoyaltyProgram) LoyaltyProgramState.Shown else LoyaltyProgramState.Hidden
                )

                // The sum is recalculated with the new loyalty data and the current method
                // (possibly null), so a stored isSpendBonuses choice is reflected in the price.
                state.copy(
                    checkoutLoyalty = loyalty,
                    checkoutSum = calculateCheckoutSumScenario.invoke(
                        checkoutItem = state.checkoutSum.checkoutItem,
                        userPaymentInfo = state.checkoutSum.userPaymentInfo,
                        paymentMethod = state.currentSelectedPaymentMethod,
                        checkoutLoyalty = loyalty,
                    )
                ) to emptySet()
            }

            else -> state to emptySet()
        }

        /**
         * Не получен ответ по начислению бонусов за покупку.
         */
        is CheckoutMsg.DefinePaymentWayMsg.Product.PurchaseSetBonusesNotReceived -> when (state) {
            is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice -> {
                // по-хорошему, здесь каким-то образом можно отобразить ошибку загрузки данных для пользователя
                state.copy(
                    checkoutLoyalty = state.checkoutLoyalty.copy(
                        loyaltyProgramState = LoyaltyProgramState.Failure
                    )
                ) to emptySet()
            }

            else -> state to emptySet()
        }

        /**
         * Предлагаем пользователю выбрать способ оплаты.
         */
        CheckoutMsg.DefinePaymentWayMsg.Product.OfferChoosePaymentMethod -> CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice(
            failure = null,
            currentSelectedPaymentMethod = null,
            checkoutSum = state.checkoutSum,
            checkoutLoyalty = state.checkoutLoyalty,
            analyticsSource = state.analyticsSource,
        ) to emptySet()

        /**
         * Восстановление состояния оплаты.
         */
        is CheckoutMsg.DefinePaymentWayMsg.RestorePayment -> CheckoutState.Process.Payment(
            isMethodSelectedByUser = true,
            checkoutSum = state.checkoutSum,
            checkoutLoyalty = state.checkoutLoyalty,
            paymentMethod = msg.paymentState.paymentMethod,
            analyticsSource = state.analyticsSource,
        ) to setOf(CheckoutEffect.RestorePayment(msg.paymentState))
    }

    /**
     * Выбор способа оплаты и настройка программы лояльности.
     */
    fun reduce(
        state: CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice,
        msg: CheckoutMsg.PaymentMethodSelectionMsg,
    ): Pair<CheckoutState, Set<CheckoutEffect>> = when (msg) {
        is CheckoutMsg.PaymentMethodSelectionMsg.LoyaltyProgram.SpendBonusesToggled -> {
            // Only the spend flag changes; the previously received bonus data stays in
            // checkoutLoyalty for the recalculation.
            val loyalty = state.checkoutLoyalty.copy(
                isSpendBonuses = msg.isSpendLoyaltyProgramBonuses,
            )

            // The new sum and the loyalty it was computed from are written together, so the state
            // cannot show a price that doesn't match the toggle.
            state.copy(
                checkoutSum = calculateCheckoutSumScenario.invoke(
                    checkoutItem = state.checkoutSum.checkoutItem,
                    userPaymentInfo = state.checkoutSum.userPaymentInfo,
                    paymentMethod = state.currentSelectedPaymentMethod,
                    checkoutLoyalty = loyalty,
                ),
                checkoutLoyalty = loyalty,
            ) to emptySet()
        }

        is CheckoutMsg.PaymentMethodSelectionMsg.LoyaltyProgram.RetryRequest -> {
            // The block is set to Loading before the request goes out, whatever the item type.
            val newState = state.copy(
                checkoutLoyalty = state.checkoutLoyalty.copy(
                    loyaltyProgramState = LoyaltyProgramState.Loading
                )
            )

            // бонусы запрашиваются только для разовой покупки с набором
            val effects: Set<CheckoutEffect> = when (val checkoutItem = state.checkoutSum.checkoutItem) {
                is CheckoutItem.TopUp,
                is CheckoutItem.Product.Renewable,
                -> emptySet()

                is CheckoutItem.Product.OneTime -> checkoutItem.purchaseSetId?.let {
                    // A request goes out only for a one-time product with a non-null
                    // purchaseSetId, converted with toInt. Top-ups and renewables get no effect.
                    setOf(CheckoutEffect.RequestPurchaseSetBonuses(it.toInt()))
                } ?: emptySet()
            }

            // The Loading state and the request effect are returned together, so the answer
            // arrives as PurchaseSetBonusesReceived or PurchaseSetBonusesNotReceived.
            newState to effects
        }

        is CheckoutMsg.PaymentMethodSelectionMsg.UserSelectedPaymentMethod -> {
            // Null for top-ups and renewable products, which makes shouldLoadBonuses false for
            // them.
            val oneTimeItem = state.checkoutSum.checkoutItem as? CheckoutItem.Product.OneTime
            // Bonuses are loaded only when all three hold: the item is one-time, the program is
            // active and the chosen method supports the loyalty program.
            val shouldLoadBonuses = oneTimeItem != null &&
                    state.checkoutLoyalty.isActive &&
                    msg.method.isLoyaltyProgramSupport(false)

            // Switching to a method without bonus support hides the block; the existing bonus data
            // and spend flag remain in the copy.
            val loyalty = state.checkoutLoyalty.copy(
                loyaltyProgramState = if (shouldLoadBonuses) LoyaltyProgramState.Loading else LoyaltyProgramState.Hidden
            )

            // The selected method, the recalculated sum and the loyalty used for it are written
            // together.
            val newState = state.copy(
                currentSelectedPaymentMethod = msg.method,
                checkoutSum = calculateCheckoutSumScenario.invoke(
                    checkoutItem = state.checkoutSum.checkoutItem,
                    userPaymentInfo = state.checkoutSum.userPaymentInfo,
                    paymentMethod = msg.method,
                    checkoutLoyalty = loyalty,
                ),
                checkoutLoyalty = loyalty,
            )

            // The request is tied to shouldLoadBonuses, so Loading set above is paired with a
            // request whenever the item has a purchaseSetId.
            val effects: Set<CheckoutEffect> = if (shouldLoadBonuses) {
                // The safe call on oneTimeItem repeats the null check already made in
                // shouldLoadBonuses. A null purchaseSetId gives no effect.
                oneTimeItem?.purchaseSetId?.let {
                    // Same request effect as RetryRequest, so a later retry repeats exactly this
                    // call.
                    setOf(CheckoutEffect.RequestPurchaseSetBonuses(it.toInt()))
                } ?: emptySet()
            } else {
                // With loyalty Hidden, no bonus data is requested.
                emptySet()
            }

            // State and effects are returned as one pair, so the reducer caller gets both in one
            // step.
            newState to effects
        }

        is CheckoutMsg.PaymentMethodSelectionMsg.TopUp.TopUpSumChanged -> {
            // Copied to a local val so the type check below can smart-cast it to
            // CheckoutSum.TopUp.
            val checkoutSum = state.checkoutSum
            // Only a top-up has an editable amount; for a product sum the message is reported as
            // UnhandledCase.
            if (checkoutSum is CheckoutSum.TopUp) {
                // Only price is replaced, through copy; the scenario is not called for a top-up
                // amount change.
                state.copy(
                    checkoutSum = checkoutSum.copy(price = msg.sum)
                ) to emptySet()
            } else {
                // Reached when a TopUpSumChanged message arrives while the sum is a product.
                state to setOf(CheckoutEffect.UnhandledCase(state, msg))
            }
        }

        // Clears the error that a failed user-chosen payment stored, so the choice screen no
        // longer carries it.
        CheckoutMsg.PaymentMethodSelectionMsg.PaymentTerminalErrorHandled -> state.copy(
            failure = null
        ) to emptySet()

        // Starts paying with whatever method is currently selected on the choice screen.
        CheckoutMsg.PaymentMethodSelectionMsg.StartPaymentWithSelectedMethod -> {
            // Read into a local val so the null check smart-casts it for the Payment state below.
            val paymentMethod = state.currentSelectedPaymentMethod
            // Nothing is selected until UserSelectedPaymentMethod or a preferred or restored
            // method sets it, so a start without one is rejected.
            if (paymentMethod != null) {
                // isMethodSelectedByUser is true, so a failure or a plain cancel returns to
                // AwaitPaymentTypeChoice instead of ending the flow.
                CheckoutState.Process.Payment(
                    isMethodSelectedByUser = true,
                    checkoutSum = state.checkoutSum,
                    checkoutLoyalty = state.checkoutLoyalty,
                    paymentMethod = paymentMethod,
                    analyticsSource = state.analyticsSource,
                ) to setOf(
                    CheckoutEffect.MakePayment(
                        checkoutSum = state.checkoutSum,
                        paymentMethod = paymentMethod,
                    )
                )
            } else {
                // The state is unchanged, so the user can still pick a method and start again.
                state to setOf(CheckoutEffect.UnhandledCase(state, msg))
            }
        }
    }

    /**
     * Получен терминальный результат процесса оплаты.
     */
    fun reduce(
        state: CheckoutState.Process.Payment,
        msg: CheckoutMsg.PaymentFinished,
    ): Pair<CheckoutState, Set<CheckoutEffect>> = when (val terminalState = msg.terminalState) {
        is GeneralPaymentState.Terminal.Failure -> {
            // The message resource from the payment failure is wrapped as a CheckoutFailure so it
            // can be shown on the choice screen or stored in the terminal state.
            val failure = CheckoutFailure.Payment(terminalState.stringRes)

            // True only when the payment was started from AwaitPaymentTypeChoice or restored via
            // RestorePayment; false after a predefined or offered method.
            if (state.isMethodSelectedByUser) {
                // The failed method stays selected and the failure is kept until
                // PaymentTerminalErrorHandled clears it. No notification is sent because the flow
                // goes on.
                CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice(
                    failure = failure,
                    currentSelectedPaymentMethod = state.paymentMethod,
                    checkoutSum = state.checkoutSum,
                    checkoutLoyalty = state.checkoutLoyalty,
                    analyticsSource = state.analyticsSource,
                ) to emptySet()
            } else {
                // The flow ends. NotifyFailure receives the sum as Right, because a sum always
                // exists once Payment is reached.
                CheckoutState.Terminal.Failure(
                    checkoutFailure = failure,
                    paymentEvent = terminalState.paymentEvent,
                    checkoutSum = state.checkoutSum,
                    analyticsSource = state.analyticsSource,
                ) to setOf(
                    CheckoutEffect.NotifyFailure(
                        Either.Right(state.checkoutSum),
                        failure,
                        terminalState.paymentEvent
                    )
                )
            }
        }

        is GeneralPaymentState.Terminal.Cancelled -> {
            // ShowPaymentMethods gives true in every case; JustCancel follows
            // isMethodSelectedByUser. Example: a predefined-method payment cancelled with
            // JustCancel gives false, which leads to Terminal.Cancelled.
            val shouldShowPaymentMethods = when (terminalState) {
                is GeneralPaymentState.Terminal.Cancelled.JustCancel -> {
                    /**
                     * Если способ оплаты выбирал пользователь - возвращаемся обратно на экран выбора платежа,
                     * иначе сворачиваем весь процесс покупки.
                     */
                    state.isMethodSelectedByUser
                }

                is GeneralPaymentState.Terminal.Cancelled.ShowPaymentMethods -> {
                    /**
                     * Всегда возвращаемся на экран выбора платежа.
                     */
                    true
                }
            }

            // Returning to the choice screen emits no cancel notification; that is sent only when
            // the flow really ends.
            if (shouldShowPaymentMethods) {
                // The cancelled method stays preselected and no failure is shown.
                CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice(
                    failure = null,
                    currentSelectedPaymentMethod = state.paymentMethod,
                    checkoutSum = state.checkoutSum,
                    checkoutLoyalty = state.checkoutLoyalty,
                    analyticsSource = state.analyticsSource,
                ) to emptySet()
            } else {
                // The method is kept in Cancelled so the NotifyCancel path and the terminal state
                // know which method was dropped.
                CheckoutState.Terminal.Cancelled(
                    checkoutSum = state.checkoutSum,
                    paymentMethod = state.paymentMethod,
                    analyticsSource = state.analyticsSource,
                ) to setOf(CheckoutEffect.NotifyCancel(Either.Right(state.checkoutSum)))
            }
        }

        is GeneralPaymentState.Terminal.Success -> {
            // A success can need an order check, finish right away, or still be in progress.
            when (terminalState) {
                is GeneralPaymentState.Terminal.Success.CheckOrder -> {
                    // The order is checked before finishing. The later OrderFinished is turned
                    // into a result by resolvePurchase, using the sum, event and method stored
                    // here.
                    CheckoutState.Process.CheckingOrder(
                        checkoutSum = state.checkoutSum,
                        paymentEvent = terminalState.paymentEvent,
                        paymentMethod = state.paymentMethod,
                        method = terminalState.method,
                        analyticsSource = state.analyticsSource,
                    ) to setOf(
                        CheckoutEffect.CheckOrder(
                            state.checkoutSum.userPaymentInfo,
                            terminalState.method
                        )
                    )
                }

                is GeneralPaymentState.Terminal.Success.Complete -> {
                    // basketIds come from the payment result here; other finish paths pass an
                    // empty map or the ids from the account purchase.
                    CheckoutState.Terminal.Finish(
                        checkoutSum = state.checkoutSum,
                        paymentEvent = terminalState.paymentEvent,
                        sourcePaymentMethod = state.paymentMethod,
                        analyticsSource = state.analyticsSource,
                    ) to setOf(
                        CheckoutEffect.NotifyFinish(
                            paymentEvent = terminalState.paymentEvent,
                            checkoutSum = state.checkoutSum,
                            basketIds = terminalState.basketIds,
                            paymentMethod = state.paymentMethod,
                        )
                    )
                }

                is GeneralPaymentState.Terminal.Success.Redirect -> {
                    // A redirect leaves the state in Payment, so a later PaymentFinished is still
                    // routed to this overload.
                    state to emptySet()
                }
            }
        }

    }

    /**
     * Завершена покупка с собственного счета.
     */
    private fun reduce(
        state: CheckoutState,
        msg: CheckoutMsg.PurchaseFromAccountFinished,
    ): Pair<CheckoutState, Set<CheckoutEffect>> = when (state) {
        is CheckoutState.Process.PurchasingFromAccount -> {
            // The event and method stored when PurchasingFromAccount was entered (null for a pure
            // account purchase) go into the terminal state and NotifyFinish, along with the basket
            // ids from the message.
            CheckoutState.Terminal.Finish(
                checkoutSum = state.checkoutSum,
                paymentEvent = state.paymentEvent,
                sourcePaymentMethod = state.sourcePaymentMethod,
                analyticsSource = state.analyticsSource,
            ) to setOf(
                CheckoutEffect.NotifyFinish(
                    state.paymentEvent,
                    state.checkoutSum,
                    msg.basketIds,
                    state.sourcePaymentMethod
                )
            )
        }

        else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
    }

    /**
     * После проверки статуса заказа - покупка прошла успешно.
     */
    private fun reduce(
        state: CheckoutState,
        msg: CheckoutMsg.OrderFinished,
    ): Pair<CheckoutState, Set<CheckoutEffect>> = when (state) {
        is CheckoutState.Process.CheckingOrder -> resolvePurchase(
            sum = state.checkoutSum,
            paymentEvent = state.paymentEvent,
            method = state.paymentMethod,
            analyticsSource = state.analyticsSource,
        )

        /**
         * Восстановление платежа успешно завершено.
         */
        is CheckoutState.Process.DefinePaymentWay.RestoringCheckout -> {
            // Read from the saved state because RestoringCheckout holds no payment fields of its
            // own.
            val paymentEvent = state.savedState.paymentEvent
            // This method was also used at item creation to recalculate the sum for the restored
            // checkout.
            val method = state.savedState.paymentMethod

            // Both values are needed by resolvePurchase; a saved state without them cannot be
            // finished.
            if (paymentEvent != null && method != null) {
                // Shares the finishing logic with CheckingOrder, so a restored one-time product
                // still goes on to PurchasingFromAccount.
                resolvePurchase(
                    sum = state.checkoutSum,
                    paymentEvent = paymentEvent,
                    method = method,
                    analyticsSource = state.analyticsSource,
                )
            } else {
                // The state stays RestoringCheckout and the missing data is reported as
                // UnhandledCase.
                state to setOf(CheckoutEffect.UnhandledCase(state, msg))
            }
        }

        else -> state to setOf(CheckoutEffect.UnhandledCase(state, msg))
    }
}

/**
 * Turns a confirmed payment into the next state by sum type. Renewable and top-up sums finish with
 * an empty basket map. A one-time product goes to PurchasingFromAccount, carrying the event and
 * method so the later finish can report them.
 */
private fun resolvePurchase(
    sum: CheckoutSum,
    paymentEvent: PaymentEvent?,
    method: PaymentMethodDomain,
    analyticsSource: SourceInternalHistory,
): Pair<CheckoutState, Set<CheckoutEffect>> = when (sum) {
    /**
     * Продлена подписка - завершаем весь процесс.
     */
    is CheckoutSum.Product.Renewable -> CheckoutState.Terminal.Finish(
        checkoutSum = sum,
        paymentEvent = paymentEvent,
        sourcePaymentMethod = method,
        analyticsSource = analyticsSource,
    ) to setOf(
        CheckoutEffect.NotifyFinish(
            paymentEvent,
            sum,
            emptyMap(),
            method
        )
    )

    /**
     * Куплено одноразовое издание - дальше покупка со счета, там и завершим весь процесс.
     */
    is CheckoutSum.Product.OneTime -> CheckoutState.Process.PurchasingFromAccount(
        checkoutSum = sum,
        paymentEvent = paymentEvent,
        sourcePaymentMethod = method,
        analyticsSource = analyticsSource,
    ) to setOf(
        CheckoutEffect.PurchaseFromAccount(sum)
    )

    /**
     * Куплено пополнение счета - завершаем весь процесс.
     */
    is CheckoutSum.TopUp -> CheckoutState.Terminal.Finish(
        checkoutSum = sum,
        paymentEvent = paymentEvent,
        sourcePaymentMethod = method,
        analyticsSource = analyticsSource,
    ) to setOf(
        CheckoutEffect.NotifyFinish(
            paymentEvent,
            sum,
            emptyMap(),
            method
        )
    )
}

/**
 * Maps each Process state to either its calculated sum (Right) or, before a sum exists, the
 * product id and PurchaseItemType (Left, null when the start info is not a product). The result
 * feeds NotifyFailure, and NotifyCancel through sumOrProductOrNull.
 */
private fun CheckoutState.Process.sumOrProductOf(): Either<Pair<Long, PurchaseItemType>?, CheckoutSum> = when (this) {
    is CheckoutState.Process.BeforePayment.CheckingProduct -> Either.Right(checkoutSum)

    // Для CheckingUser и CreatingCheckoutItem сумма ещё не рассчитана - возвращаем идентификатор и тип товара.
    is CheckoutState.Process.CheckingUser -> Either.Left(
        startCheckoutType.info().asProductOrNull()?.let { it.getItemId() to it.purchaseItemType }
    )

    is CheckoutState.Process.CreatingCheckoutItem -> Either.Left(
        startCheckoutType.info().asProductOrNull()?.let { it.getItemId() to it.purchaseItemType }
    )

    is CheckoutState.Process.DefinePaymentWay -> Either.Right(checkoutSum)
    is CheckoutState.Process.Payment -> Either.Right(checkoutSum)
    is CheckoutState.Process.CheckingOrder -> Either.Right(checkoutSum)
    is CheckoutState.Process.PurchasingFromAccount -> Either.Right(checkoutSum)
}

/**
 * Adds the non-Process states to sumOrProductOf. Terminal states with a null sum give null, so
 * cancelling from such a Failure emits no NotifyCancel.
 */
private fun CheckoutState.sumOrProductOrNull(): Either<Pair<Long, PurchaseItemType>?, CheckoutSum>? = when (this) {
    // Nothing has started in None, so there is nothing to report.
    CheckoutState.None -> null
    is CheckoutState.Process -> sumOrProductOf()
    is CheckoutState.Terminal.Cancelled -> checkoutSum?.let { Either.Right(it) }
    is CheckoutState.Terminal.Failure -> checkoutSum?.let { Either.Right(it) }
    is CheckoutState.Terminal.Finish -> Either.Right(checkoutSum)
}

/**
 * Finds the payment method that was in play in each state, for Terminal.Cancelled. Before item
 * creation it comes from the start type. It is null for AwaitBuyFromAccountConfirm, for
 * Terminal.Failure and for None.
 */
private fun CheckoutState.sourcePaymentMethodOf(): PaymentMethodDomain? = when (this) {
    // No checkout has started in None, so there is no method to report.
    CheckoutState.None -> null
    is CheckoutState.Process.CheckingUser -> startCheckoutType.paymentMethod
    is CheckoutState.Process.CreatingCheckoutItem -> startCheckoutType.paymentMethod
    is CheckoutState.Process.BeforePayment.CheckingProduct -> preferredPaymentMethod
    is CheckoutState.Process.DefinePaymentWay.RestoringCheckout -> savedState.paymentMethod
    is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice -> currentSelectedPaymentMethod
    is CheckoutState.Process.DefinePaymentWay.Product.AwaitBuyFromAccountConfirm -> null
    is CheckoutState.Process.DefinePaymentWay.Product.OfferPaymentType -> paymentMethod
    is CheckoutState.Process.Payment -> paymentMethod
    is CheckoutState.Process.CheckingOrder -> paymentMethod
    is CheckoutState.Process.PurchasingFromAccount -> sourcePaymentMethod
    is CheckoutState.Terminal.Cancelled -> paymentMethod
    is CheckoutState.Terminal.Failure -> null
    is CheckoutState.Terminal.Finish -> sourcePaymentMethod
}

/**
 * Finds the analytics source for any state, used when CheckOrder, cancel or failure builds a new
 * state. Before item creation it comes from the start type.
 */
private fun CheckoutState.analyticsSourceOf(): SourceInternalHistory = when (this) {
    // None has no stored source, so the fixed unknown value is used.
    CheckoutState.None -> SourceInternalHistory.unknown
    is CheckoutState.Terminal.Cancelled -> analyticsSource
    is CheckoutState.Terminal.Failure -> analyticsSource
    is CheckoutState.Terminal.Finish -> analyticsSource
    is CheckoutState.Process.BeforePayment.CheckingProduct -> analyticsSource
    is CheckoutState.Process.CheckingOrder -> analyticsSource
    is CheckoutState.Process.CheckingUser -> startCheckoutType.analyticsSource
    is CheckoutState.Process.CreatingCheckoutItem -> startCheckoutType.analyticsSource
    is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice -> analyticsSource
    is CheckoutState.Process.DefinePaymentWay.Product.AwaitBuyFromAccountConfirm -> analyticsSource
    is CheckoutState.Process.DefinePaymentWay.Product.OfferPaymentType -> analyticsSource
    is CheckoutState.Process.DefinePaymentWay.RestoringCheckout -> analyticsSource
    is CheckoutState.Process.Payment -> analyticsSource
    is CheckoutState.Process.PurchasingFromAccount -> analyticsSource
}
