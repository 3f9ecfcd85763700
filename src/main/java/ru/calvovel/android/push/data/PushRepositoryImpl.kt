/*
 * Sends push tokens and notification events through PushApi and returns the outcome as an Either:
 * Right(Unit) on success, or Left with a NetworkFailure. An IOException becomes NoConnection. An
 * HttpException becomes HttpFailure, which carries the raw error body, its parsed form and the
 * response headers. The local token store changes only after a token send succeeds, so the stored
 * token matches what the server last accepted.
 */
package ru.calvovel.android.push.data


import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.PushApi
import ru.calvovel.android.network.foundation.models.event.NotificationEventType
import ru.calvovel.android.network.foundation.models.event.SendNotificationEvent
import ru.calvovel.android.network.foundation.models.push.SendPushTokenRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.SendNotificationEventType

class PushRepositoryImpl(
    private val pushApi: PushApi,
    private val localTokenStore: LocalPushTokenStore,
) : PushRepository {
    override fun dropToken() {
        localTokenStore.dropToken()
    }

    override val localToken: LocalToken? get() = localTokenStore.getLocalToken()

    override suspend fun sendNotificationEvent(
        eventType: SendNotificationEventType,
        packId: Long?,
        pushId: Long?
    ): Either<NetworkFailure, Unit> {
        return try {
            val sendNotificationEventModel =
                SendNotificationEvent(
                    packId = packId,
                    eventType = eventType.toNotificationEventType(),
                    pushId = pushId
                )
            // Only an IOException or HttpException thrown here, or while building the request, is
            // mapped below; any other exception reaches the caller.
            pushApi.sendNotificationEvent(sendNotificationEventModel).throwIfNotSuccess()

            Either.Right(Unit)
        } catch (ioException: IOException) {
            // SSLPeerUnverifiedException is a subtype of IOException, so it still maps to
            // NoConnection; it is also logged as a warning through a Logger taken from Koin at
            // call time.
            if (ioException is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $ioException on request")
            }
            Either.Left(NetworkFailure.NoConnection(ioException))
        } catch (httpException: HttpException) {
            // The error body is read once into a string. It is kept raw in the failure and also
            // parsed by errorResponse. With no response or no body, the parsed error and payload
            // stay null.
            val errorBody = httpException.response()?.errorBody()?.string()

            val errorResponse = errorBody?.let { errorResponse(it) }

            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException,
                    errorResponse?.error,
                    httpException.response()?.headers()?.toMap()
                        ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    /**
     * On success, isActive decides whether the token is stored with lastSendTime or the stored
     * token is cleared. userSid goes to the API unchanged, null included.
     */
    override suspend fun sendPushToken(
        userSid: String?,
        token: String,
        lastSendTime: Long,
        isActive: Boolean
    ): Either<NetworkFailure, Unit> {
        val result: Either<NetworkFailure, Unit> =
            try {
                val sendTokenModel = SendPushTokenRequest(token, isActive)
                pushApi.sendPushToken(userSid, sendTokenModel).throwIfNotSuccess()

                Either.Right(Unit)
            } catch (ex: IOException) {
                if (ex is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $ex on request")
                }
                Either.Left(NetworkFailure.NoConnection(ex))
            } catch (httpException: HttpException) {
                val errorBody = httpException.response()?.errorBody()?.string()

                val errorResponse = errorBody?.let { errorResponse(it) }

                Either.Left(
                    NetworkFailure.HttpFailure(
                        httpException,
                        errorResponse?.error,
                        httpException.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorBody
                    )
                )
            }

        // On failure the stored token is left as it was, and the Left is returned unchanged. For
        // example, a successful send with isActive false clears both preference keys.
        return if (result is Either.Right) {
            if (isActive) {
                localTokenStore.saveLocalToken(token, lastSendTime)
            } else {
                localTokenStore.dropToken()
            }

            Either.Right(Unit)
        } else {
            result
        }
    }

    companion object {
        /**
         * Maps each domain event type to the network enum value of the same name. Because this
         * when is an expression, adding a domain type stops compilation until it is mapped here.
         */
        fun SendNotificationEventType.toNotificationEventType(): NotificationEventType =
            when (this) {
                SendNotificationEventType.View -> NotificationEventType.View
                SendNotificationEventType.Click -> NotificationEventType.Click
                SendNotificationEventType.LastClick -> NotificationEventType.LastClick
                SendNotificationEventType.RepeatClick -> NotificationEventType.RepeatClick
                SendNotificationEventType.MailSent -> NotificationEventType.MailSent
                SendNotificationEventType.Delivery -> NotificationEventType.Delivery
                SendNotificationEventType.PostMorte -> NotificationEventType.PostMorte
                SendNotificationEventType.PostMorteClick ->
                    NotificationEventType.PostMorteClick
            }
    }
}
