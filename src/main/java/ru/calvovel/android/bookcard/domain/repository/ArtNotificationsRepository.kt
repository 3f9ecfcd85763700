/*
 * Declares the suspending call used to switch update notifications for one art, returning a
 * network failure or success with no payload.
 */
package ru.calvovel.android.bookcard.domain.repository

import ru.calvovel.android.bookcard.domain.models.NotificationArtType
import ru.calvovel.android.bookcard.domain.models.NotificationType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Contract for enabling or disabling subscriptions to new arts updates
 */
interface ArtNotificationsRepository {

    /**
     * Takes a list, so several notification types for the same art change in one call.
     */
    suspend fun toggleArtNotifications(
        artId: Long,
        artType: NotificationArtType,
        notificationType: List<NotificationType>
    ): Either<NetworkFailure, Unit>
}
