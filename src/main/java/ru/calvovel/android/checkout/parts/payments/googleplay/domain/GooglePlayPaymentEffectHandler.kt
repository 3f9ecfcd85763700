/*
 * Runs the side effects of the Google Play payment flow and turns each outcome into one message
 * for the update loop. The when block in invoke sends every effect to one use case. Each helper
 * folds that use case's result, with the first lambda building a Failure that wraps a typed
 * GooglePlayPaymentFailure and the second building a success message. The billing-result branch
 * reads the billing library's latest result and purchases and classifies them into success,
 * cancellation or error. UnhandledCase is the one branch that dispatches nothing; it only reports
 * the state and message.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentEffect
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentFailure
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg.DomainMsg.Failure
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg.DomainMsg.HandleBillingResult
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg.DomainMsg.InAppConsumed
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg.DomainMsg.InAppDataRetrieved
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg.DomainMsg.InAppPurchaseAcknowledged
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg.DomainMsg.PurchaseCompleted
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgeInAppPurchaseUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConfirmPurchaseInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.GetBillingLibraryResultUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.LaunchBillingFlowUseCase
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.tea.EffectHandler

/**
 * The constructor parameters are the use cases this handler calls. The handler keeps no state
 * between effects, so a result that a later effect needs has to arrive inside that effect's
 * fields.
 */
class GooglePlayPaymentEffectHandler(
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val launchBillingFlowUseCase: LaunchBillingFlowUseCase,
    private val getBillingLibraryResultUseCase: GetBillingLibraryResultUseCase,
    private val handleBillingResultUseCase: HandleBillingResultUseCase,
    private val confirmPurchaseInAppUseCase: ConfirmPurchaseInAppUseCase,
    private val consumeInAppUseCase: ConsumeInAppUseCase,
    private val acknowledgeInAppPurchaseUseCase: AcknowledgeInAppPurchaseUseCase,
    private val requestInAppDataUseCase: GetInAppDataUseCase,
) : EffectHandler<GooglePlayPaymentEffect, GooglePlayPaymentMsg> {

    /**
     * Every branch except UnhandledCase dispatches exactly one message after its suspending use
     * case returns.
     */
    override suspend fun invoke(
        effect: GooglePlayPaymentEffect,
        dispatch: suspend (GooglePlayPaymentMsg) -> Unit,
    ) {
        when (effect) {
            is GooglePlayPaymentEffect.RequestInAppData -> dispatch(requestInAppData(effect))
            is GooglePlayPaymentEffect.LaunchGooglePlayBilling -> dispatch(launchBilling(effect))
            is GooglePlayPaymentEffect.ProceedBillingResult -> {
                // The destructuring takes the first two components of the use case's return value
                // as the billing result and the purchase list.
                val (result, purchases) = getBillingLibraryResultUseCase()
                val response =
                    handleBillingResultUseCase(effect.purchaseItem, effect.inAppData, result, purchases)
                // The when covers all three BillingResponse cases. On Success, the purchase is
                // paired with effect.inAppData.name so that later confirm, consume or acknowledge
                // effects can carry the product name along with it.
                val msg = when (response) {
                    is HandleBillingResultUseCase.BillingResponse.Success ->
                        GooglePlayPaymentMsg.DomainMsg.ResultHandled(
                            InAppPurchaseInfo(
                                response.purchase,
                                effect.inAppData.name
                            )
                        )
                    // Cancelled is matched as a single object, without is. It maps to Cancel
                    // rather than Failure, so a user backing out of the billing sheet is not
                    // reported as a billing error.
                    HandleBillingResultUseCase.BillingResponse.Cancelled ->
                        GooglePlayPaymentMsg.DomainMsg.Cancel
                    is HandleBillingResultUseCase.BillingResponse.BillingError -> GooglePlayPaymentMsg.DomainMsg.Failure(
                        GooglePlayPaymentFailure.BillingProcessError(response)
                    )
                }
                dispatch(msg)
            }
            is GooglePlayPaymentEffect.ConfirmPurchaseOnServer -> dispatch(confirmPurchase(effect))
            is GooglePlayPaymentEffect.ConsumeInApp -> dispatch(consumeInApp(effect))
            is GooglePlayPaymentEffect.AcknowledgeInAppPurchase -> dispatch(acknowledgeInAppPurchase(effect))
            is GooglePlayPaymentEffect.UnhandledCase -> notifyUnhandledCaseUseCase(effect.state, effect.msg)
        }
    }

    /**
     * The product type is derived from the purchase item. Only PurchaseItemDomain.Product.OneTime
     * is queried as INAPP. Any other item falls to else and is queried as SUBS.
     */
    private suspend fun requestInAppData(effect: GooglePlayPaymentEffect.RequestInAppData) =
        run {
            requestInAppDataUseCase(
                effect.inAppName,
                when (effect.purchaseItem) {
                    is PurchaseItemDomain.Product.OneTime -> InAppProductTypeDomain.INAPP
                    else -> InAppProductTypeDomain.SUBS
                }
            ).fold(
                { Failure(GooglePlayPaymentFailure.RequestInAppDataError(it)) },
                { InAppDataRetrieved(it) }
            )
        }

    /**
     * A successful launch yields the data-less HandleBillingResult. The billing outcome itself is
     * read in the ProceedBillingResult branch through getBillingLibraryResultUseCase.
     */
    private suspend fun launchBilling(billing: GooglePlayPaymentEffect.LaunchGooglePlayBilling) =
        run {
            launchBillingFlowUseCase(billing.inAppData).fold(
                { Failure(GooglePlayPaymentFailure.StartBillingError(it)) },
                { HandleBillingResult }
            )
        }

    /**
     * Consumption failures are wrapped as ConsumeError. Success yields InAppConsumed, which
     * carries no data.
     */
    private suspend fun consumeInApp(app: GooglePlayPaymentEffect.ConsumeInApp) =
        run {
            consumeInAppUseCase(app.inAppPurchaseInfo).fold(
                { Failure(GooglePlayPaymentFailure.ConsumeError(it)) },
                { InAppConsumed }
            )
        }

    /**
     * The server confirmation receives the order id, the purchase item and the purchase info. Any
     * failure is wrapped as ConfirmingError, and success yields PurchaseCompleted.
     */
    private suspend fun confirmPurchase(effect: GooglePlayPaymentEffect.ConfirmPurchaseOnServer) =
        run {
            confirmPurchaseInAppUseCase(effect.orderId, effect.purchaseItem, effect.inAppPurchaseInfo).fold(
                { Failure(GooglePlayPaymentFailure.ConfirmingError(it)) },
                { PurchaseCompleted }
            )
        }

    /**
     * Acknowledgement failures are wrapped as AcknowledgeError. Success yields
     * InAppPurchaseAcknowledged, which carries no data.
     */
    private suspend fun acknowledgeInAppPurchase(purchase: GooglePlayPaymentEffect.AcknowledgeInAppPurchase) =
        run {
            acknowledgeInAppPurchaseUseCase(purchase.inAppPurchaseInfo).fold(
                { Failure(GooglePlayPaymentFailure.AcknowledgeError(it)) },
                { InAppPurchaseAcknowledged }
            )
        }
}
