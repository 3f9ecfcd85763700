/*
 * Adapts the callback-based LTCatalitClient calls to suspending functions: each call suspends a
 * cancellable coroutine and resumes it with Either.Right on success or Either.Left on failure.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.customset

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class WebSiteLitresPaymentRepositoryImpl(
    private val catalitClient: LTCatalitClient
) : WebSiteLitresPaymentRepository {

    override suspend fun getCustomSetId(
        ids: List<Long>,
        sequenceId: Long?,
    ): Either<CatalitNetworkFailure, String> = suspendCancellableCoroutine { cont ->
        catalitClient.getCustomSetId(
            ids,
            sequenceId,
            { if (cont.isActive) cont.resume(Either.Right(it)) },
            { code, message ->
                if (cont.isActive) cont.resume(Either.Left(CatalitNetworkFailure(code, message ?: "None")))
            }
        )
    }

    override suspend fun requestOneTimeSid(): Either<CatalitNetworkFailure, String> =
        suspendCancellableCoroutine { cont ->
            catalitClient.requestOneTimeSid(
                { if (cont.isActive) cont.resume(Either.Right(it)) },
                { code, message ->
                    if (cont.isActive) cont.resume(Either.Left(CatalitNetworkFailure(code, message ?: "None")))
                }
            )
        }
}
