/*
 * Deactivates this device's push token when the user changes.
 */
package ru.calvovel.android.push.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.push.domain.PushRepository

class DeactivateCurrentPushTokenUseCase(
    private val pushRepository: PushRepository
) {

    suspend operator fun invoke(isUserMerged: Boolean, userSid: String?): Either<NetworkFailure, Unit>? {
        // For a merged user, only the local token is dropped. Nothing is sent, and null is
        // returned.
        return if (isUserMerged) {
            pushRepository.dropToken()
            null
        } else {
            // Otherwise the stored token is sent again with isActive false and its original
            // sendTime. If no token is stored, the call returns null without any network request.
            pushRepository
                .localToken
                ?.let { token ->
                    pushRepository.sendPushToken(
                        userSid = userSid,
                        token = token.token,
                        lastSendTime = token.sendTime,
                        isActive = false
                    )
                }
        }
    }
}
