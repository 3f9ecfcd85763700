/*
 * Removes a subscription by sending the item id to one of three unfollow use cases, chosen by the
 * item's type. The chosen use case's Either result is returned unchanged.
 */
package ru.calvovel.android.follows.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.model.SubscribedItemTypeDomain
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Scenario for remove from subscriptions
 */
class UnfollowFromContentScenario(
    val unfollowPersonUpdateUseCase: UnfollowPersonUpdateUseCase,
    val unsubscribeFromSequenceUseCase: UnsubscribeFromSequenceUseCase,
    val unfollowArtUpdateUseCase: UnfollowArtUpdateUseCase,
) {
    /**
     * The when has no else branch, so every SubscribedItemTypeDomain value must be listed. A new
     * value will not compile until it is routed.
     */
    suspend operator fun invoke(
        subscribedItemId: Long,
        subscribedItemType: SubscribedItemTypeDomain
    ): Either<NetworkFailure, Unit> = when (subscribedItemType) {
        SubscribedItemTypeDomain.PERSON -> unfollowPersonUpdateUseCase(subscribedItemId)

        SubscribedItemTypeDomain.SERIES -> unsubscribeFromSequenceUseCase(subscribedItemId)

        // Every type other than person and series goes to the art unfollow use case, and that
        // includes UNSUPPORTED.
        SubscribedItemTypeDomain.WEBTOON,
        SubscribedItemTypeDomain.DRAFT,
        SubscribedItemTypeDomain.PREORDER,
        SubscribedItemTypeDomain.PODCAST,
        SubscribedItemTypeDomain.UNSUPPORTED -> unfollowArtUpdateUseCase(subscribedItemId)
    }
}
