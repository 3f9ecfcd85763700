/*
 * Supplies paged followed-art content by wiring two repository loaders into a generic paginator
 * delegate and forwarding every public member to it. Both loaders receive the current sort and
 * type filter from the delegate. The first always requests the opening page with a null cursor,
 * while the second passes on the cursor it is given. Both return the page items paired with the
 * next-page token.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.repository.FollowsPaginator
import ru.calvovel.android.follows.repository.FollowsRepository

class FollowsContentPaginatorImpl(
    private val followsRepository: FollowsRepository
) : FollowsPaginator<FollowedArtDomain> {

    /**
     * Created once per instance, so all paging state sits behind this one delegate and every
     * member below goes through it.
     */
    private val delegate: FollowsPaginatorDelegate<FollowedArtDomain> =
        FollowsPaginatorDelegate(
            loadInitialPage = { sort, type ->
                followsRepository.getFollowedArts(
                    limit = PAGE_SIZE,
                    after = null,
                    sort = sort,
                    type = type,
                ).let {
                    it.data to it.nextPageToken
                }
            },
            loadNextPage = { after, sort, type ->
                followsRepository.getFollowedArts(
                    limit = PAGE_SIZE,
                    after = after,
                    sort = sort,
                    type = type
                ).let {
                    it.data to it.nextPageToken
                }
            }
        )

    override val isLoading: StateFlow<Boolean>
        get() = delegate.isLoading

    override val items: Flow<List<FollowedArtDomain>>
        get() = delegate.items

    override fun loadMore() {
        delegate.loadMore()
    }

    override fun updateParams(sort: String, type: List<String>?) {
        delegate.updateParams(sort, type)
    }

    override fun updateItem(id: Long, transform: (FollowedArtDomain) -> FollowedArtDomain) {
        delegate.updateItem(id, transform)
    }

    override fun hide(id: Long) {
        delegate.hide(id)
    }

    override fun update() {
        delegate.update()
    }

    private companion object {
        /**
         * Shared by the first and later requests, so each repository call passes limit 20.
         */
        const val PAGE_SIZE = 20
    }
}
