/*
 * Passes a request to toggle an art's notifications straight to ArtNotificationsRepository, with
 * no validation, logging or error handling of its own.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.bookcard.domain.models.NotificationArtType
import ru.calvovel.android.bookcard.domain.models.NotificationType
import ru.calvovel.android.bookcard.domain.repository.ArtNotificationsRepository

/**
 * Use case to enable or disable subscriptions to new arts updates
 */
internal class ToggleArtNotificationsUseCase(
    private val artNotificationsRepository: ArtNotificationsRepository
) {

    /**
     * Returns the repository's Either unchanged, so network failures reach the caller as a Left
     * value.
     */
    suspend operator fun invoke(
        artId: Long,
        artType: NotificationArtType,
        notificationType: List<NotificationType>
    ) = artNotificationsRepository.toggleArtNotifications(artId, artType, notificationType)
}
