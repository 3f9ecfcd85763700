/*
 * Switches a preorder book's notification subscription from a slider tile and keeps its postponed
 * state in step. The tile's button state picks unfollowing or turning notifications on. A failure
 * ends the call early; on success a notification is sent, then the postponed flag is flipped if it
 * doesn't match.
 */
package ru.calvovel.android.slider.domain

import kotlinx.coroutines.delay
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository
import ru.calvovel.android.notificationsubscription.domain.usecase.NotifySubscribingToPreorderBookUseCase
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Pause, in milliseconds, before the postponed toggle that follows a successful subscription
 * change.
 */
private const val APP8_600_DELAY_MILLIS: Long = 300L

/**
 * Сценарий подписки на уведомления по предзаказанной книге.
 */
class SubscribeToPreorderBookNotificationsScenario(
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository,
    private val togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    private val notifySubscribingToPreorderBookUseCase: NotifySubscribingToPreorderBookUseCase,
    private val unfollowArtUpdateUseCase: UnfollowArtUpdateUseCase,
) {
    suspend operator fun invoke(
        artSliderTileItem: ArtSliderTileItem,
        sourceInternal: SourceInternal,
        responseModelTag: String?,
        responseModelName: String?
    ): Either<NetworkFailure, Unit> {
        // Only the Subscribed button state counts as subscribed; any other state leads to
        // subscribing.
        val isSubscribedToNotifications =
            artSliderTileItem.isSubscribedToNotifications == TransparentSubscribeButtonState.Subscribed
        val result =
            if (isSubscribedToNotifications) {
                unfollowArtUpdateUseCase(artId = artSliderTileItem.hubId)
            } else {
                notificationSubscriptionRepository.toggleArtNotifications(
                    artSliderTileItem.hubId.toString(),
                    NotificationSubscriptionItemType.PREORDER,
                    listOf(NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON)
                )
            }

        // Returning the Left here skips both the notification and the postponed toggle, so nothing
        // else changes when the request fails.
        if (result is Either.Left) {
            return result
        }

        // The second argument is true when subscribing, so it carries the state the book moves to,
        // not the one read from the tile.
        notifySubscribingToPreorderBookUseCase(
            artSliderTileItem.hubId,
            artSliderTileItem.isSubscribedToNotifications != TransparentSubscribeButtonState.Subscribed
        )

        // Postpone on subscribing, unpostpone on unsubscribing, when the state doesn't match yet
        if (!isSubscribedToNotifications && !artSliderTileItem.postponedState.isPostponed
            || isSubscribedToNotifications && artSliderTileItem.postponedState.isPostponed
        ) {
            delay(APP8_600_DELAY_MILLIS)
            // The toggle branches on the same tile's isPostponed, so subscribing to an unpostponed
            // book ends with it postponed; extra analytics params are null here.
            togglePostponedStatusForArtSliderItemScenario(
                artSliderTileItem,
                sourceInternal,
                null,
                responseModelTag,
                responseModelName
            )
        }
        // Right is returned even when no toggle was needed, since the subscription change itself
        // succeeded.
        return Either.Right(Unit)
    }
}
