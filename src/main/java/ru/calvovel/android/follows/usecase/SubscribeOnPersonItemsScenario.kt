package ru.calvovel.android.follows.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.follows.model.FollowedPersonDomain
import ru.calvovel.android.follows.repository.FollowsPaginator

class SubscribeOnPersonItemsScenario(
    private val subscribeOnPersonRepository: FollowsPaginator<FollowedPersonDomain>
) {
    operator fun invoke(): Flow<List<FollowedPersonDomain>> = subscribeOnPersonRepository.items

    fun loadMore() {
        subscribeOnPersonRepository.loadMore()
    }

    fun updateParams(sort: String, type: List<String>?) {
        subscribeOnPersonRepository.updateParams(sort, type)
    }
}
