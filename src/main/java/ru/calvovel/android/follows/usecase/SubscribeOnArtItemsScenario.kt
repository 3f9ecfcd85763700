package ru.calvovel.android.follows.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.model.UpdateEventDomain
import ru.calvovel.android.follows.repository.FollowsPaginator

class SubscribeOnArtItemsScenario(
    private val repository: FollowsPaginator<FollowedArtDomain>
) {
    operator fun invoke(): Flow<List<FollowedArtDomain>> = repository.items

    /**
     * Passes sort and type straight to the paginator; a null type list applies no type filter.
     */
    fun updateParams(sort: String, type: List<String>?) {
        repository.updateParams(sort, type)
    }

    fun loadMore() {
        repository.loadMore()
    }

    fun hide(id: Long) {
        repository.hide(id)
    }

    fun updateNotificationEvent(id: Long, event: UpdateEventDomain) {
        repository.updateItem(id) { it.copy(updateEventDomain = event) }
    }
}
