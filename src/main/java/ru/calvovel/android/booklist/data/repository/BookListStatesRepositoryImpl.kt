/*
 * Keeps one flow of app-bar-expanded flags per screen id in a concurrent map. Subscribing creates
 * the flow on demand, while updating emits only into an existing flow, so a subscribe must run
 * first.
 */
package ru.calvovel.android.booklist.data.repository

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository

class BookListStatesRepositoryImpl() : BookListStatesRepository {

    override val appBarExpandedStatesMap = ConcurrentHashMap<String, MutableSharedFlow<Boolean>>()

    override fun removeState(screenId: String) {
        appBarExpandedStatesMap.remove(screenId)
    }

    override fun subscribeIsAppBarExpandedState(
        screenId: String
    ): Flow<Boolean> {
        val stateFlow = appBarExpandedStatesMap.getOrPut(screenId) {
            // replay = 1 gives a new collector the last emitted value.
            MutableSharedFlow<Boolean>(replay = 1)
        }
        return stateFlow.asSharedFlow()
    }

    override suspend fun updateIsAppBarExpandedState(
        screenId: String,
        isAppBarExpanded: Boolean
    ) {
        // Nothing is emitted when no flow exists yet for this id.
        appBarExpandedStatesMap[screenId]?.emit(isAppBarExpanded)
    }

}
