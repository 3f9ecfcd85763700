/*
 * Contract the push use cases rely on: read the stored token, send a token or a notification event
 * over the network, and drop the stored token.
 */
package ru.calvovel.android.push.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.push.data.LocalToken

interface PushRepository {

    /**
     * When this is null, the use cases treat it as nothing to deactivate or as an invalid token.
     */
    val localToken: LocalToken?

    suspend fun sendPushToken(
        userSid: String?, token: String, lastSendTime: Long, isActive: Boolean
    ): Either<NetworkFailure, Unit>?

    suspend fun sendNotificationEvent(
        eventType: SendNotificationEventType,
        packId: Long?, pushId: Long?
    ): Either<NetworkFailure, Unit>?

    fun dropToken()
}
