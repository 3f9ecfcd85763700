/*
 * Turns the callback-based Catalit BLIK request into a suspending call that returns an Either. The
 * payment type decides which arguments are sent. The success callback resumes with the request id
 * as Right. The failure callback resumes with the HTTP code and message as Left.
 */
package ru.calvovel.android.checkout.parts.payments.blik.data

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.checkout.parts.payments.blik.BlikPaymentType
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import kotlin.coroutines.resume

class BlikRepositoryImpl(
    private val catalitClient: LTCatalitClient
) : BlikRepository {

    override suspend fun requestBlikProcessing(
        sum: String,
        type: BlikPaymentType
    ): Either<CatalitNetworkFailure, String> {
        // The coroutine stays suspended until a callback resumes it. The isActive guards skip a
        // resume once the continuation has already been resumed or cancelled.
        return suspendCancellableCoroutine { continuation ->
            val (code, needSave, rebillId) = when (type) {
                is BlikPaymentType.AuthCode -> Triple(type.code, type.needSavePaymentData, null)
                is BlikPaymentType.Rebill -> Triple(null, false, type.rebillInfo.id)
            }

            // An AuthCode sends the code and the save flag with no rebill id. A Rebill sends only
            // the rebill id, with saving forced to false.
            catalitClient.requestBlikProcessing(
                sum,
                code,
                rebillId,
                needSave,
                { requestId: String ->
                    if (continuation.isActive) {
                        continuation.resume(Either.Right(requestId))
                    }
                },
                { codeHttp: Int, message: String? ->
                    if (continuation.isActive) {
                        // A null message becomes "None", so a failure always carries text.
                        continuation.resume(Either.Left(CatalitNetworkFailure(codeHttp, message ?: "None")))
                    }
                }
            )
        }
    }
}
