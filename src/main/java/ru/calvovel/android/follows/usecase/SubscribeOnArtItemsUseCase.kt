package ru.calvovel.android.follows.usecase

import ru.calvovel.android.commons.utils.PaginatedFlow
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.repository.FollowsPaginator

internal class SubscribeOnArtItemsUseCase(
    private val paginator: FollowsPaginator<FollowedArtDomain>
) {
    /**
     * Passes sort and type straight to the paginator; a null type list applies no type filter.
     */
    operator fun invoke(sort : String, type : List<String>?): PaginatedFlow<List<FollowedArtDomain>> =
        paginator.items(sort, type)
}
