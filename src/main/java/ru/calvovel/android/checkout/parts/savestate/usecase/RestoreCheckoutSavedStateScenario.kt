/*
 * Decides how an interrupted checkout resumes once the user's payment info is refreshed. invoke
 * compares that info with a saved checkout state and returns a parcelable Result: either a step to
 * continue or a Failure, whose message comes from the Failure.stringRes extension.
 */
package ru.calvovel.android.checkout.parts.savestate.usecase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.parts.savestate.checkoutSum
import ru.calvovel.android.checkout.parts.savestate.userPaymentInfo
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

@Deprecated(message = "Используется только в старом процессе покупки")
class RestoreCheckoutSavedStateScenario {

    /**
     * Checks run in order and the first match wins, so a changed userId fails even for a free
     * order. For example, a saved price of 0f with the same userId gives BuyFromAccount, whatever
     * the saved subtype.
     */
    operator fun invoke(
        updatedUserPaymentInfo: UserPaymentInfo,
        savedState: CheckoutSavedState
    ): Result {
        return when {
            updatedUserPaymentInfo.userId != savedState.userPaymentInfo.userId ->
                Result.Failure.UserChanged

            // The price is compared exactly with 0f, so only a zero sum takes this branch. The
            // balance is taken from the updated info, not from the saved state.
            savedState.checkoutSum.price == 0f ->
                Result.BuyFromAccount(updatedUserPaymentInfo.balance)

            savedState is CheckoutSavedState.Payment ->
                savedState.paymentState?.let { Result.RestorePayment(it) } ?: Result.Failure.WrongPaymentProcess

            savedState is CheckoutSavedState.CheckOrder ->
                Result.Failure.WrongPaymentProcess
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Parcelize
    sealed class Result : Parcelable {
        @Parcelize
        data class BuyFromAccount(val newBalance: Float) : Result()

        @Parcelize
        data class RestorePayment(
            val paymentState: CheckoutPaymentState
        ) : Result()

        @Parcelize
        data class CheckOrder(
            val method: CheckOrderMethod,
            val checkoutSum: CheckoutSum,
            val paymentEvent: PaymentEvent?,
            val paymentMethod: PaymentMethodDomain,
        ) : Result()

        @Parcelize
        sealed class Failure : Result() {
            @Parcelize
            object UserChanged : Failure()

            @Parcelize
            object WrongPaymentProcess : Failure()
        }
    }
}
