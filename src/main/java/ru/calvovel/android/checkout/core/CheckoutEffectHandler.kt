/*
 * Turns checkout effects from the update loop into calls to payment, order-check, bonus and
 * notification scenarios, and turns their results back into checkout messages. invoke is the
 * single entry point: it branches on the effect type, runs the matching scenario, and passes any
 * resulting message to the supplied dispatch callback. Request-style effects always dispatch
 * exactly one message, and failures become CheckoutMsg.Failure with a CheckoutFailure case naming
 * the step that failed. Notify-style effects only call notification or logging use cases and
 * dispatch nothing. The class keeps no state between calls, so the order of effects is decided
 * entirely by the caller.
 */
package ru.calvovel.android.checkout.core

import ru.calvovel.android.checkout.core.models.CheckoutEffect
import ru.calvovel.android.checkout.core.models.CheckoutFailure
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.core.models.errorMessageRes
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.model.asProductOrNull
import ru.calvovel.android.checkout.domain.scenario.CheckBeforePurchaseScenario
import ru.calvovel.android.checkout.domain.scenario.RequestUserPaymentInfoScenario
import ru.calvovel.android.checkout.domain.scenario.notify.purchase.NotifyPurchaseCompleteScenario
import ru.calvovel.android.checkout.domain.scenario.notify.purchase.NotifyPurchaseFailedScenario
import ru.calvovel.android.checkout.domain.scenario.notify.purchase.NotifyPurchaseStartScenario
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.domain.usecases.notify.topup.NotifyTopUpCompleteUseCase
import ru.calvovel.android.checkout.domain.usecases.notify.topup.NotifyTopUpFailUseCase
import ru.calvovel.android.checkout.domain.usecases.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.CheckIssuanceStateUseCase
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.StartCheckingPaymentStateUseCase
import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure
import ru.calvovel.android.checkout.parts.create.CreateCheckoutItemScenario
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.savestate.usecase.RestoreCheckoutSavedStateScenario
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.user.loyalty.domain.usecase.GetPurchaseSetBonusesUseCase
import ru.calvovel.tea.EffectHandler

/**
 * Stateless handler: every collaborator is injected through the constructor and only read, so one
 * instance can serve successive effects without reset.
 */
class CheckoutEffectHandler(
    private val requestUserPaymentInfoScenario: RequestUserPaymentInfoScenario,
    private val createCheckoutItemScenario: CreateCheckoutItemScenario,
    private val makePaymentScenario: MakePaymentScenario,
    private val checkBeforePurchaseScenario: CheckBeforePurchaseScenario,
    private val restoreCheckoutSavedStateScenario: RestoreCheckoutSavedStateScenario,
    private val checkPaymentStateUseCase: StartCheckingPaymentStateUseCase,
    private val checkIssuanceStateUseCase: CheckIssuanceStateUseCase,
    private val notifyPurchaseStartScenario: NotifyPurchaseStartScenario,
    private val notifyPurchaseFailedScenario: NotifyPurchaseFailedScenario,
    private val notifyPurchaseCompleteScenario: NotifyPurchaseCompleteScenario,
    private val notifyTopUpCompleteUseCase: NotifyTopUpCompleteUseCase,
    private val notifyTopUpFailUseCase: NotifyTopUpFailUseCase,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val saveLastUsedPaymentMethodUseCase: SaveLastUsedPaymentMethodUseCase,
    private val getPurchaseSetBonusesUseCase: GetPurchaseSetBonusesUseCase,
    private val logger: Logger
) : EffectHandler<CheckoutEffect, CheckoutMsg> {

    /**
     * Suspends until the chosen scenario returns, so the message reaches dispatch only after the
     * work is done; the notify branches finish without calling dispatch at all.
     */
    override suspend fun invoke(effect: CheckoutEffect, dispatch: suspend (CheckoutMsg) -> Unit) {
        when (effect) {
            is CheckoutEffect.RequestUserPaymentInfo -> dispatch(requestUserInfo(effect))
            is CheckoutEffect.RequestPurchaseSetBonuses -> dispatch(requestPurchaseSetBonuses(effect))
            is CheckoutEffect.CreateCheckoutItem -> dispatch(createCheckoutItem(effect))
            is CheckoutEffect.CheckBeforePurchase -> dispatch(
                when (val result = checkBeforePurchaseScenario(
                    checkoutSum = effect.checkoutSum,
                    preferredPaymentMethod = effect.preferredPaymentMethod,
                    sourceInternal = effect.analyticsSource
                )) {
                    // Each scenario result maps one-to-one onto a CheckBeforePurchase message, and
                    // the payment-method-carrying cases pass their method through unchanged; only
                    // Error is turned into a generic Failure, wrapped as PreparePaymentMethod.
                    CheckBeforePurchaseScenario.Result.ProductAsFree ->
                        CheckoutMsg.CheckBeforePurchase.ProductIsFree

                    is CheckBeforePurchaseScenario.Result.BuyWithDefinedPaymentMethod ->
                        CheckoutMsg.CheckBeforePurchase.BuyWithPredefinedMethod(result.paymentMethod)

                    CheckBeforePurchaseScenario.Result.OfferToBuyFromAccount ->
                        CheckoutMsg.CheckBeforePurchase.OfferBuyFromAccount

                    is CheckBeforePurchaseScenario.Result.OfferPaymentMethod ->
                        CheckoutMsg.CheckBeforePurchase.OfferPaymentMethod(result.paymentMethod)

                    CheckBeforePurchaseScenario.Result.OfferChoosePaymentMethod ->
                        CheckoutMsg.CheckBeforePurchase.OfferChoosePaymentMethod

                    is CheckBeforePurchaseScenario.Result.Error ->
                        CheckoutMsg.Failure(CheckoutFailure.PreparePaymentMethod(result.failure))
                }
            )

            is CheckoutEffect.RestoreCheckoutSavedState -> dispatch(
                when (val result =
                    restoreCheckoutSavedStateScenario(effect.userPaymentInfo, effect.savedState)) {
                    is RestoreCheckoutSavedStateScenario.Result.Failure -> CheckoutMsg.Failure(
                        CheckoutFailure.RestorePayment(result)
                    )

                    is RestoreCheckoutSavedStateScenario.Result.RestorePayment -> CheckoutMsg.DefinePaymentWayMsg.RestorePayment(
                        result.paymentState
                    )

                    is RestoreCheckoutSavedStateScenario.Result.CheckOrder -> CheckoutMsg.CheckOrder(
                        checkoutSum = result.checkoutSum,
                        method = result.method,
                        paymentEvent = result.paymentEvent,
                        paymentMethod = result.paymentMethod
                    )

                    is RestoreCheckoutSavedStateScenario.Result.BuyFromAccount ->
                        CheckoutMsg.Failure(CheckoutFailure.Unexpected("Заглушка для старого процесса"))
                }
            )

            is CheckoutEffect.MakePayment -> dispatch(makePayment(effect))
            is CheckoutEffect.RestorePayment -> dispatch(restorePayment(effect))
            is CheckoutEffect.CheckOrder -> dispatch(checkOrder(effect))
            is CheckoutEffect.PurchaseFromAccount -> dispatch(
                CheckoutMsg.Failure(
                    CheckoutFailure.Unexpected("Заглушка, сюда мы никогда не попадем")
                )
            )

            is CheckoutEffect.NotifyStart -> {
                // Only product items trigger a start notification; when asProductOrNull yields
                // null, as it may for top-ups, nothing is sent.
                effect.checkoutItem.asProductOrNull()?.let { notifyPurchaseStartScenario.invoke(it) }
            }

            is CheckoutEffect.NotifyCancel -> {
                // The item is either a Left holding an optional id/type pair or a Right whose
                // checkoutItem decides the branch; in both shapes a missing product identity or a
                // TopUp item ends in the top-up failure notification.
                when (val item = effect.item) {
                    is Either.Left -> {
                        val value = item.value
                        if (value != null) {
                            val (itemId, itemType) = value
                            // Cancellation is reported as Either.Left(Unit) in the error slot,
                            // which is what separates it from a real failure, where the same slot
                            // carries Right with an error message resource.
                            notifyPurchaseFailedScenario.invoke(
                                itemId,
                                purchaseItemType = itemType,
                                cancelEitherError = Either.Left(Unit)
                            )
                        } else {
                            notifyTopUpFailUseCase.invoke()
                        }
                    }

                    is Either.Right -> {
                        when (val checkoutItem = item.value.checkoutItem) {
                            is CheckoutItem.Product -> notifyPurchaseFailedScenario.invoke(
                                checkoutItem,
                                Either.Left(Unit)
                            )

                            is CheckoutItem.TopUp -> notifyTopUpFailUseCase.invoke()
                        }
                    }
                }
            }

            is CheckoutEffect.NotifyFailure -> {
                // Support info from the payment event is logged first, when present, so it is
                // recorded even if the notification call below throws.
                effect.paymentEvent?.let {
                    logger.i("checkout", "purchaselogs::${it.infoForSupport()}")
                }
                when (val item = effect.item) {
                    is Either.Left -> {
                        val value = item.value
                        if (value != null) {
                            val (itemId, itemType) = value
                            // Same routing as the cancel branch, but the error slot carries the
                            // message resource derived from the checkout failure, so the
                            // notification can show why the purchase failed.
                            notifyPurchaseFailedScenario.invoke(
                                itemId,
                                purchaseItemType = itemType,
                                cancelEitherError = Either.Right(effect.checkoutFailure.errorMessageRes)
                            )
                        } else {
                            notifyTopUpFailUseCase.invoke()
                        }
                    }

                    is Either.Right -> {
                        when (val checkoutItem = item.value.checkoutItem) {
                            is CheckoutItem.Product -> notifyPurchaseFailedScenario.invoke(
                                checkoutItem,
                                Either.Right(effect.checkoutFailure.errorMessageRes)
                            )

                            is CheckoutItem.TopUp -> notifyTopUpFailUseCase.invoke()
                        }
                    }
                }
            }

            is CheckoutEffect.NotifyFinish -> {
                // Finishing needs several ordered steps (log, remember the method, notify), so it
                // is moved into its own method.
                notifyFinish(effect)
            }

            is CheckoutEffect.UnhandledCase -> {
                // Hands the state and message the update loop could not handle to a dedicated use
                // case; nothing is dispatched back.
                notifyUnhandledCaseUseCase(effect.state, effect.msg)
            }
        }
    }

    /**
     * A failed bonus lookup is not a checkout Failure: it becomes PurchaseSetBonusesNotReceived,
     * so the update loop can continue defining the payment way without bonuses.
     */
    private suspend fun requestPurchaseSetBonuses(effect: CheckoutEffect.RequestPurchaseSetBonuses): CheckoutMsg {
        return when(val result = getPurchaseSetBonusesUseCase(purchaseSetId = effect.purchaseSetId)) {
            is Either.Left -> {
                CheckoutMsg.DefinePaymentWayMsg.Product.PurchaseSetBonusesNotReceived
            }
            is Either.Right -> {
                CheckoutMsg.DefinePaymentWayMsg.Product.PurchaseSetBonusesReceived(result.value)
            }
        }
    }

    /**
     * The effect's fields are not read; only the scenario's Either result picks between
     * UserInfoUpdated and a RequestUserInfo failure.
     */
    private suspend fun requestUserInfo(info: CheckoutEffect.RequestUserPaymentInfo): CheckoutMsg =
        when (val result = requestUserPaymentInfoScenario()) {
            is Either.Left -> CheckoutMsg.Failure(CheckoutFailure.RequestUserInfo(result.value))
            is Either.Right -> CheckoutMsg.UserInfoUpdated(result.value)
        }

    /**
     * Builds the checkout item from the user payment info and the effect's info; a Left is wrapped
     * as a CreateCheckoutItem failure.
     */
    private suspend fun createCheckoutItem(item: CheckoutEffect.CreateCheckoutItem): CheckoutMsg =
        when (val result =
            createCheckoutItemScenario(item.userPaymentInfo, item.info)) {
            is Either.Left -> CheckoutMsg.Failure(CheckoutFailure.CreateCheckoutItem(result.value))
            is Either.Right -> CheckoutMsg.CheckoutItemCreated(result.value)
        }

    /**
     * Whatever the scenario returns, success or failure, is wrapped in PaymentFinished, so the
     * update loop must inspect the result itself rather than expect a separate Failure message.
     */
    private suspend fun makePayment(payment: CheckoutEffect.MakePayment): CheckoutMsg {
        // No order-processing state for payments started here (this checkout is not order-based).
        val result = makePaymentScenario(
            MakePaymentScenario.StartPayment.NewPayment(
                checkoutSum = payment.checkoutSum,
                paymentMethod = payment.paymentMethod,
                purchaseProcessState = null
            )
        )
        return CheckoutMsg.PaymentFinished(result)
    }

    private suspend fun restorePayment(payment: CheckoutEffect.RestorePayment): CheckoutMsg {
        // Continues a payment from its saved state instead of starting a new one; the result is
        // reported through the same PaymentFinished message as a new payment.
        val result = makePaymentScenario(
            MakePaymentScenario.StartPayment.RestorePayment(
                payment.state
            )
        )
        return CheckoutMsg.PaymentFinished(result)
    }

    /**
     * Order matters: the support log is written first, then the payment method is saved, then the
     * completion notification is sent, so a failure in saving prevents the notification.
     */
    private suspend fun notifyFinish(effect: CheckoutEffect.NotifyFinish) {
        effect.paymentEvent?.let {
            logger.i("checkout", "purchaselogs::${it.infoForSupport()}")
        }
        // Card payments are not remembered as the last used payment method
        effect.paymentMethod.takeIf { it !is PaymentMethodDomain.Card }?.let {
            // Stored as a finished payment without rebills, so the next checkout can offer this
            // method again.
            saveLastUsedPaymentMethodUseCase(
                lastUsedPayment = LastUsedPayment.PaymentFinished.WithoutRebills(
                    paymentMethod = it
                )
            )
        }
        // The sum type decides the notification: products also pass the basket ids, while top-ups
        // send a notification with no arguments.
        when (val checkoutSum = effect.checkoutSum) {
            is CheckoutSum.Product -> {
                notifyPurchaseCompleteScenario(
                    checkoutSum = checkoutSum,
                    basketIds = effect.basketIds
                )
            }

            is CheckoutSum.TopUp -> {
                notifyTopUpCompleteUseCase.invoke()
            }
        }
    }

    /**
     * ByOrderId is the only method handled; on success the same method object is sent back in
     * OrderFinished, so the update loop knows which order was confirmed.
     */
    private suspend fun checkOrder(order: CheckoutEffect.CheckOrder): CheckoutMsg {
        val result = when (val method = order.method) {
            is CheckOrderMethod.ByOrderId -> checkPayment(method)
        }
        return when (result) {
            is Either.Left -> CheckoutMsg.Failure(CheckoutFailure.CheckOrder(result.value))
            is Either.Right -> CheckoutMsg.OrderFinished(order.method)
        }
    }

    /**
     * Checks the paid state first and the issuance state second, stopping at the first negative or
     * failed answer. Example: paid=true, checkIssuance=true, issued=false yields Left(NoIssued);
     * paid=false yields Left(NoPaid) without any issuance request.
     */
    private suspend fun checkPayment(id: CheckOrderMethod.ByOrderId): Either<CheckOrderFailure, Unit> {
        // A Left from the use case is returned as is, ending the check before issuance is queried;
        // the order id is passed in string form.
        val isPaid = when (val result = checkPaymentStateUseCase(orderId = id.orderId.toString())) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }
        // An unpaid order is a failure of its own, distinct from a failed request.
        if (!isPaid) return Either.Left(CheckOrderFailure.NoPaid)
        // When issuance checking is off, a paid order is enough for success.
        if (!id.checkIssuance) return Either.Right(Unit)

        // Reached only for a paid order with issuance checking on; request failures are returned
        // unchanged, like the payment check above.
        val isIssued = when (val result = checkIssuanceStateUseCase(orderId = id.orderId.toString())) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }
        // A paid but not yet issued order counts as a failure, NoIssued, and not as success.
        return if (isIssued) {
            Either.Right(Unit)
        } else {
            Either.Left(CheckOrderFailure.NoIssued)
        }
    }
}
