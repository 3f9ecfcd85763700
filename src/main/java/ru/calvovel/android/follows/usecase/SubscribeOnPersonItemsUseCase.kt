package ru.calvovel.android.follows.usecase

import ru.calvovel.android.commons.utils.PaginatedFlow
import ru.calvovel.android.follows.model.FollowedPersonDomain
import ru.calvovel.android.follows.repository.FollowsApiParam.SORT_PERSON_LAST_TIME_SALE_AT
import ru.calvovel.android.follows.repository.FollowsPaginator

internal class SubscribeOnPersonItemsUseCase(
    private val paginator: FollowsPaginator<FollowedPersonDomain>
) {
    /**
     * Person lists are always requested with last_time_sale_at sorting and no type filter, so
     * callers cannot pick a sort here.
     */
    operator fun invoke(): PaginatedFlow<List<FollowedPersonDomain>> =
        paginator.items(SORT_PERSON_LAST_TIME_SALE_AT, null)
}
