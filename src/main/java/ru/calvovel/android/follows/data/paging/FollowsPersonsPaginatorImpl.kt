/*
 * Adapts FollowsRepository to the FollowsPaginator interface for followed persons. It gives
 * FollowsPaginatorDelegate two page loaders, and the delegate keeps all paging state. Every public
 * member forwards to that delegate. Both loaders request PAGE_SIZE records and return a pair of
 * the page data and its next page token.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.follows.model.FollowedPersonDomain
import ru.calvovel.android.follows.repository.FollowsPaginator
import ru.calvovel.android.follows.repository.FollowsRepository

class FollowsPersonsPaginatorImpl(
    private val followsRepository: FollowsRepository,
) : FollowsPaginator<FollowedPersonDomain> {
    /**
     * The initial loader passes after = null to start from the beginning. The next-page loader
     * passes the token it receives. The second element of each pair becomes the delegate's current
     * page token.
     */
    private val delegate = FollowsPaginatorDelegate(
        loadInitialPage = { sort, type ->
            followsRepository.getFollowedPersons(
                limit = PAGE_SIZE,
                after = null,
                sort = sort,
                roles = type,
            ).let { result -> result.data to result.nextPageToken }
        },
        loadNextPage = { after, sort, type ->
            followsRepository.getFollowedPersons(
                limit = PAGE_SIZE,
                sort = sort,
                after = after,
                roles = type
            ).let { result -> result.data to result.nextPageToken }
        }
    )

    override val items: Flow<List<FollowedPersonDomain>>
        get() = delegate.items

    override val isLoading: StateFlow<Boolean>
        get() = delegate.isLoading

    override fun loadMore() {
        delegate.loadMore()
    }

    override fun update() {
        delegate.update()
    }

    /**
     * Sort and role filter are passed through unchanged, and a null type means no role filter is
     * sent.
     */
    override fun updateParams(sort: String, type: List<String>?) {
        delegate.updateParams(sort, type)
    }

    override fun hide(id: Long) {
        delegate.hide(id)
    }

    override fun updateItem(id: Long, transform: (FollowedPersonDomain) -> FollowedPersonDomain) {
        delegate.updateItem(id, transform)
    }

    private companion object {
        /**
         * Every repository request, first or later, asks for 20 persons.
         */
        const val PAGE_SIZE = 20
    }
}
