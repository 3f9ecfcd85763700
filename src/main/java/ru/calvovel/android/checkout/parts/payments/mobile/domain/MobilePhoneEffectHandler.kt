/*
 * Executes the side effects of the mobile-phone payment flow and feeds each outcome back into the
 * update loop as a message. The handler receives one MobilePaymentEffect at a time, runs the
 * matching use case and dispatches whatever message results. Order confirmation, OTP-info waiting
 * and code checking live in extension functions on their effects. Each of them folds the use
 * case's two-sided result into either a MobilePaymentMsg.Failure or a domain success message.
 * Saving the phone number and reporting an unhandled case dispatch nothing. A restart dispatches a
 * fresh NewPayment start message built from the data the effect carries.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain

import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.ConfirmOrderUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.rawPhoneNumber
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect.AwaitPaymentOtpInfo
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect.CheckUserCode
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect.ConfirmOrder
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect.RestartPayment
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect.SavePhoneNumber
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect.UnhandledCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect.WaitCodeExpired
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure.ConfirmOrderFailure
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure.OtpCheckFailure
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg.Process.Domain.CodeIsValid
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg.Process.Domain.OrderConfirmed
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg.Process.Domain.OtpInfoReceived
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.AwaitPaymentOtpInfoUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.PaymentOtpCheckUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.SavePhoneNumberUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.WaitTimeExpiredUseCase
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.purchases.common.domain.model.loyaltyBonusAmountOrNull
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.tea.EffectHandler

/**
 * Holds no state of its own: every dependency is a use case injected through the constructor, so
 * each call's behaviour depends only on the effect passed in and those use cases.
 */
class MobilePhoneEffectHandler(
    private val paymentOtpCheck: PaymentOtpCheckUseCase,
    private val confirmOrder: ConfirmOrderUseCase,
    private val savePhoneNumber: SavePhoneNumberUseCase,
    private val waitTimeExpired: WaitTimeExpiredUseCase,
    private val awaitPaymentOtpInfo: AwaitPaymentOtpInfoUseCase,
    private val notifyUnhandledCase: NotifyUnhandledCaseUseCase
) : EffectHandler<MobilePaymentEffect, MobilePaymentMsg> {

    /**
     * Dispatch is called at most once per effect. The SavePhoneNumber and UnhandledCase branches
     * never call it, so no message reaches the loop for them.
     */
    override suspend fun invoke(effect: MobilePaymentEffect, dispatch: suspend (MobilePaymentMsg) -> Unit) {
        // RestartPayment copies its six fields into NewPayment unchanged, so restarting replays
        // the same item, order, payment info, loyalty, phone and top-up amount. For
        // WaitCodeExpired, the use case's return value is itself the message that gets dispatched.
        when (effect) {
            is RestartPayment -> dispatch(MobilePaymentMsg.Start.NewPayment(
                purchaseItem = effect.purchaseItem,
                purchaseOrder = effect.purchaseOrder,
                userPaymentInfo = effect.userPaymentInfo,
                checkoutLoyalty = effect.checkoutLoyalty,
                phoneNumber = effect.phoneNumber,
                putMoneyIntoAccountAmount = effect.putMoneyIntoAccountAmount
            ))
            is ConfirmOrder -> dispatch(effect.confirmOrder())
            is AwaitPaymentOtpInfo -> dispatch(effect.awaitPaymentOtpInfo())
            is CheckUserCode -> dispatch(effect.checkUserCode())
            is SavePhoneNumber -> savePhoneNumber(effect.phoneNumber)
            is WaitCodeExpired -> waitTimeExpired(effect.endTimeMs).also { dispatch(it) }
            is UnhandledCase -> notifyUnhandledCase(effect.state, effect.msg)
        }
    }

    /**
     * Confirms the order by its id, always with the Mobile payment method. It passes the loyalty
     * bonus amount (or null when there is none), the top-up amount and the raw form of the phone
     * number, and leaves the other three parameter slots null. A left result becomes a
     * ConfirmOrderFailure, and a right result becomes OrderConfirmed carrying the returned order.
     */
    private suspend fun ConfirmOrder.confirmOrder(): MobilePaymentMsg =
        confirmOrder(
            purchaseOrder.id,
            OrderConfirmationParamsDomain(
                PaymentMethodDomain.Mobile,
                null,
                checkoutLoyalty.loyaltyBonusAmountOrNull(),
                null,
                null,
                putMoneyIntoAccountAmount,
                phoneNumber.rawPhoneNumber
            )
        ).fold(
            ifLeft = { MobilePaymentMsg.Failure(ConfirmOrderFailure(it)) },
            ifRight = { newPurchaseOrder -> OrderConfirmed(newPurchaseOrder) }
        )

    /**
     * Only the order id is sent. A left result is wrapped as ConfirmOrderFailure, the same failure
     * type used for confirmation, and a right result becomes OtpInfoReceived with the returned
     * order.
     */
    private suspend fun AwaitPaymentOtpInfo.awaitPaymentOtpInfo(): MobilePaymentMsg =
        awaitPaymentOtpInfo(purchaseOrder.id)
            .fold(
                ifLeft = { MobilePaymentMsg.Failure(ConfirmOrderFailure(it)) },
                ifRight = { newPurchaseOrder -> OtpInfoReceived(newPurchaseOrder) }
            )

    private suspend fun CheckUserCode.checkUserCode(): MobilePaymentMsg {
        // The check needs the public payment id from the order's OTP payment data. If the payment,
        // its OTP part or the id is null, no request is made and an Unknown OTP-check failure is
        // returned at once.
        val publicPaymentId = purchaseOrder.payment?.otp?.publicPaymentId
            ?: return MobilePaymentMsg.Failure(OtpCheckFailure(OtpCheckErrorDomain.Unknown))
        // A right result carries nothing used here, so success is always the single CodeIsValid
        // message. A left error is passed through inside OtpCheckFailure.
        return paymentOtpCheck(publicPaymentId, code)
            .fold(
                ifLeft = { MobilePaymentMsg.Failure(OtpCheckFailure(it)) },
                ifRight = { CodeIsValid }
            )
    }
}
