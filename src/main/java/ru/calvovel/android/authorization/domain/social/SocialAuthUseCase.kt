/*
 * Turns the callback-based social network login into one suspending result: each listener callback
 * is sent into a callback flow, debounced for one network, and the first value is returned.
 */
package ru.calvovel.android.authorization.domain.social

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.account.socnet.SocNetHelper
import ru.calvovel.android.account.socnet.SocNetListener

class SocialAuthUseCase(
    private val socNetHelper: SocNetHelper,
) {
    sealed class Result {
        object Cancelled : Result()
        data class Error(val code: Int, val message: String) : Result()
        data class Success(val socNetAuthResult: SocNetAuthResult) : Result()
    }

    private companion object {
        /**
         * Debounce window in milliseconds, applied only to SBERBANK.
         */
        private const val SBER_WAITING_TIME = 1000L
    }

    /**
     * For SBERBANK a callback is returned only after 1000 ms pass with no newer one, so a later
     * callback replaces an earlier one; other networks take a zero timeout and return the first
     * callback.
     */
    suspend operator fun invoke(socNet: SocNet) = callbackFlow<Result> {
        socNetHelper.loginSocnet(socNet, object : SocNetListener {
            override fun onSuccess(result: SocNetAuthResult) {
                trySend(Result.Success(result))
            }

            override fun onError(code: Int, message: String) {
                trySend(Result.Error(code, message))
            }

            override fun onCancel() {
                trySend(Result.Cancelled)
            }
        })

        // Keeps the flow open until a callback arrives; first() then cancels collection.
        awaitClose { close() }
    }
        .run {
            // Sber results are debounced before the first one is taken
            debounce(if (socNet == SocNet.SBERBANK) SBER_WAITING_TIME else 0)
        }.first()
}
