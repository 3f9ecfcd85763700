package ru.calvovel.android.follows.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.repository.FollowsPaginator

/** Whether the followed books list is loading a page. */
class SubscribeOnArtBlockLoadingUseCase(private val paginator: FollowsPaginator<FollowedArtDomain>) {
    operator fun invoke(): StateFlow<Boolean> = paginator.isLoading
}
