/*
 * Reports a failed purchase confirmation to Crashlytics as a non-fatal exception. The failure is
 * either a top-up failure or an account purchase failure. Its text is stored as a custom key. A
 * short message naming the failure's kind is then wrapped in a nested exception and recorded.
 */
package ru.calvovel.android.checkout.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.checkout.parts.account.domain.models.AccountPurchaseFailure
import ru.calvovel.android.checkout.parts.checktopup.failures.TopUpFailure
import ru.calvovel.android.core.utils.Either

class NotifyPurchaseConfirmationFailureUseCase(
    private val firebaseCrashlytics: FirebaseCrashlytics
) {
    operator fun invoke(failure: Either<TopUpFailure, AccountPurchaseFailure>) {
        // These keys are set before the exception is recorded so that its report carries them.
        firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
        firebaseCrashlytics.setCustomKey(
            "failure",
            failure.fold(
                {
                    it.toString()
                },
                {
                    it.toString()
                }
            )
        )
        val message = failure.fold(
            {
                // For example, a Balance failure gives the message "top up by balance".
                val topUpBy = when (it) {
                    is TopUpFailure.Balance -> "balance"
                    is TopUpFailure.OrderId -> "foundation order id"
                }
                "top up by $topUpBy"
            },
            {
                "purchase from account "
            })

        PurchaseConfirmationFailure(message).also(firebaseCrashlytics::recordException)
    }

    class PurchaseConfirmationFailure(override val message: String) : Exception(message)
}
