/*
 * Refreshes the VK ID access token as one suspend call by wrapping the refresh callbacks in a
 * callbackFlow and returning its first emitted value. A new token comes back as Either.Right, and
 * a failure reported by the SDK comes back as Either.Left.
 */
package ru.calvovel.android.authorization.domain.social

import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.refresh.VKIDRefreshTokenCallback
import com.vk.id.refresh.VKIDRefreshTokenFail
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import ru.calvovel.android.core.utils.Either

class VKRefreshTokenUseCase {
    suspend operator fun invoke(): Either<VKIDRefreshTokenFail?, AccessToken> {
        return callbackFlow {
            // A throwing instance lookup falls through to the null-instance branch below.
            val instanceVK = try {
                VKID.instance
            } catch (e: Throwable) {
                null
            }

            val refreshCallback: VKIDRefreshTokenCallback = object : VKIDRefreshTokenCallback {
                override fun onSuccess(token: AccessToken) {
                    trySend(Either.Right(token))
                }
                override fun onFail(fail: VKIDRefreshTokenFail) {
                    trySend(Either.Left(fail))
                }
            }

            // Without a VK ID instance the result is a failure with no details
            instanceVK?.refreshToken(refreshCallback) ?: trySend(Either.Left(null))

            // callbackFlow fails if its block returns with the channel still open, so this
            // suspends until first() cancels the flow.
            awaitClose { close() }
        }.first()
    }
}
