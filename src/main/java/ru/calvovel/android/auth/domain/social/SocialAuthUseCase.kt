/*
 * Turns the callback-based SocNetHelper login into a single suspending result. A callbackFlow
 * forwards whichever listener callback fires as a Result. Then first() takes one value and cancels
 * the flow, which ends awaitClose.
 */
package ru.calvovel.android.auth.domain.social

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.account.socnet.SocNetHelper
import ru.calvovel.android.account.socnet.SocNetListener

class SocialAuthUseCase(
    private val socNetHelper: SocNetHelper
) {
    suspend operator fun invoke(socNet: SocNet): Result {
        // For SBERBANK, debounce passes a value only if no newer one arrives within the wait. So
        // if an error and then a success are sent 500 ms apart, first() gets the success. Other
        // networks take the first callback at once.
        return callbackFlow {
            socNetHelper.loginSocnet(socNet, object: SocNetListener {
                override fun onCancel() {
                    // trySend does not suspend, so the listener can post from any thread. Once
                    // first() has cancelled the flow, later sends are dropped.
                    trySend(Result.Cancelled)
                }

                override fun onError(code: Int, message: String) {
                    trySend(Result.Error(code, message))
                }

                override fun onSuccess(result: SocNetAuthResult) {
                    trySend(Result.Success(result))
                }
            })
            // Keeps the producer open until the collector cancels. Without it, the flow would
            // close before any callback could fire.
            awaitClose {
                close()
            }
        }.debounce( if (socNet == SocNet.SBERBANK) SBER_WAITING_TIME else 0)
        .first()
    }

    /**
     * Success carries the social result on to the backend login, and Error keeps the provider's
     * code and message.
     */
    sealed class Result {
        data class Success(val socNetAuthResult: SocNetAuthResult) : Result()
        data class Error(val code: Int, val message: String) : Result()
        object Cancelled : Result()
    }

    companion object {
        /**
         * Wait in milliseconds applied to SBERBANK results before one is taken.
         */
        @Deprecated("Need for correct work with ZaltaFen. Might be removed")
        private const val SBER_WAITING_TIME = 1000L
    }
}
