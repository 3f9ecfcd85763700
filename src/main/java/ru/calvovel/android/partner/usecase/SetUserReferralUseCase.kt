/*
 * Saves the user's referral id and pin through the referrals repository. Kotlin callers suspend on
 * invoke and get the Either back. Java callers use invokeInJava, which runs the same call on the
 * injected scope (io dispatcher by default) and switches to the ui dispatcher for the callbacks.
 */
package ru.calvovel.android.partner.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.partner.repository.data.ReferralsRepository

/**
 * Use Case class to save user referral code
 */
class SetUserReferralUseCase(
    private val referralsRepository: ReferralsRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
) {

    suspend operator fun invoke(
        id: Long,
        pin: String?,
    ): Either<NetworkFailure, Unit> {
        return referralsRepository.setUserReferrals(
            id,
            pin
        )
    }

    fun invokeInJava(
        id: Long,
        pin: String?,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit,
    ) {
        // The Job is not returned, so only cancelling the scope stops the request.
        scope.launch {
            when (val failure = invoke(id, pin)) {
                is Either.Left -> {
                    // A failure without a code is reported as -1, so onError always gets an Int.
                    withContext(coroutineDispatcherProvider.ui()) { onError(failure.value.getCodeOrNull() ?: -1) }
                }

                is Either.Right -> {
                    // Success carries Unit, so onSuccess takes no argument.
                    withContext(coroutineDispatcherProvider.ui()) { onSuccess() }
                }
            }
        }
    }
}
