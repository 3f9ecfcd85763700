/*
 * Turns the callback-based VK ID user data request into one suspend call. A callbackFlow receives
 * the callbacks, and first() returns the earliest value: Either.Right with the user, or
 * Either.Left with the SDK's failure.
 */
package ru.calvovel.android.authorization.domain.social

import com.vk.id.VKID
import com.vk.id.VKIDUser
import com.vk.id.refreshuser.VKIDGetUserCallback
import com.vk.id.refreshuser.VKIDGetUserFail
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import ru.calvovel.android.core.utils.Either

class VKGetUserDataUseCase {
    suspend operator fun invoke(): Either<VKIDGetUserFail?, VKIDUser> {
        return callbackFlow {
            // Any error while reading the instance is swallowed and treated the same as having no
            // instance.
            val instanceVK = try {
                VKID.instance
            } catch (e: Throwable) {
                null
            }

            val getUserCallback = object : VKIDGetUserCallback {
                override fun onSuccess(user: VKIDUser) {
                    trySend(Either.Right(user))
                }
                override fun onFail(fail: VKIDGetUserFail) {
                    trySend(Either.Left(fail))
                }
            }

            // Without a VK ID instance the result is a failure with no details
            instanceVK?.getUserData(getUserCallback) ?: trySend(Either.Left(null))

            // Keeps the producer open until first() takes a value and cancels the flow.
            awaitClose { close() }
        }.first()
    }
}
