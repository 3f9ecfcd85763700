package ru.calvovel.android.follows.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.follows.model.FollowedPersonDomain
import ru.calvovel.android.follows.repository.FollowsPaginator

/** Whether the followed persons list is loading a page. */
class SubscribeOnPersonBlockLoadingUseCase(private val paginator: FollowsPaginator<FollowedPersonDomain>) {
    operator fun invoke(): StateFlow<Boolean> = paginator.isLoading
}
