package ru.calvovel.android.follows.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.follows.model.FollowedItemDomain

/**
 * One followed list (books or persons) loaded page by page. Koin holds one instance per list, told
 * apart by the CONTENT_QUALIFIER and PERSON_QUALIFIER names.
 */
interface FollowsPaginator<T : FollowedItemDomain> {
    val items: Flow<List<T>>

    val isLoading: StateFlow<Boolean>

    fun loadMore()

    fun update()

    fun updateParams(sort: String, type: List<String>?)

    fun hide(id: Long)

    fun updateItem(id: Long, transform: (T) -> T)
}
