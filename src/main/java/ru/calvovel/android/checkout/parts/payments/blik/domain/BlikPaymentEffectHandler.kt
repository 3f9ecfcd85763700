/*
 * Executes the effects the BLIK reducer emits and feeds their outcome back as messages.
 * PerformPayment runs the payment scenario with the checkout price as a string and maps its Either
 * into a domain message. UnhandledCase reports the state and message and dispatches nothing.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain

import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikDomainMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentEffect
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentFailure
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.usecase.PerformBlikPaymentScenario
import ru.calvovel.android.core.utils.Either
import ru.calvovel.tea.EffectHandler

class BlikPaymentEffectHandler(
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val performBlikPaymentScenario: PerformBlikPaymentScenario
) : EffectHandler<BlikPaymentEffect, BlikPaymentMsg> {
    
    override suspend fun invoke(effect: BlikPaymentEffect, dispatch: suspend (BlikPaymentMsg) -> Unit) {
        // The suspend lambda lets each branch yield either a message or null, so dispatch happens
        // in one place. A null result sends no message.
        suspend {
            return@suspend when (effect){
                is BlikPaymentEffect.PerformPayment -> {
                    val result = performBlikPaymentScenario
                        .invoke(
                            sum = effect.checkoutSum.price.toString(),
                            type = effect.type
                        )
                    // Only Left versus Right matters here. The Right value is not used, and
                    // PaymentFinished carries nothing.
                    when(result){
                        is Either.Left -> BlikDomainMsg.Failure(BlikPaymentFailure.RequestBlikProcessing(result.value))
                        is Either.Right -> BlikDomainMsg.PaymentFinished
                    }
                }
                is BlikPaymentEffect.UnhandledCase -> {
                    // Reporting is the whole job for this effect, so null is returned and the
                    // state machine does not move.
                    notifyUnhandledCaseUseCase(effect.state, effect.msg)
                    null
                }
            }
        }.invoke()?.let { dispatch(it) }
    }
}
