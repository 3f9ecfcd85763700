/*
 * Sends a newly received push token as active. It uses no user SID and stamps the send with the
 * current time from CalendarProvider.
 */
package ru.calvovel.android.push.domain.usecase

import ru.calvovel.android.core.calendar.CalendarProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.push.domain.PushRepository

class SendNewPushTokenUseCase(
    private val pushRepository: PushRepository,
    private val calendarProvider: CalendarProvider
) {

    suspend operator fun invoke(token: String): Either<NetworkFailure, Unit>? {
        // The time is read once, before the network call. It is passed as lastSendTime, which is
        // the time the send started, not when it finished.
        val currentTime = calendarProvider.calendar.timeInMillis
        return pushRepository.sendPushToken(
            userSid = null,
            token = token,
            lastSendTime = currentTime,
            isActive = true,
        )
    }
}
