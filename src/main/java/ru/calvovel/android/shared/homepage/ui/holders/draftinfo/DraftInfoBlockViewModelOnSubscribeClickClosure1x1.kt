/*
 * Toggles the draft subscription for the model's art: it subscribes with the art id as a string
 * and DRAFT type when data shows no subscription, otherwise unfollows.
 */
package ru.calvovel.android.shared.homepage.ui.holders.draftinfo

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class DraftInfoBlockViewModelOnSubscribeClickClosure1x1(
    private val data: DraftInfoBlockData,
    private val model: DraftInfoBlockViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (if (!data.isSubscribedToDraft)
            model.subscribeToNotificationsUseCase(
                model.artId.toString(),
                NotificationSubscriptionItemType.DRAFT
            ) else model.unfollowArtUpdateUseCase(model.artId)) {
            is Either.Left -> return
            is Either.Right -> model.loadDraftData(RequestDataStrategy.FORCE_NETWORK, scope)
        }
    }
}
