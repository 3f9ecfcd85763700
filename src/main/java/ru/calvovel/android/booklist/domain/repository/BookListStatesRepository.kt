/*
 * Contract for per-screen app-bar-expanded state: the flow map is exposed, flows are read by
 * subscribing, written by updating and dropped by screen id.
 */
package ru.calvovel.android.booklist.domain.repository

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface BookListStatesRepository {

    val appBarExpandedStatesMap: ConcurrentHashMap<String, MutableSharedFlow<Boolean>>

    fun removeState(screenId: String)
    fun subscribeIsAppBarExpandedState(screenId: String): Flow<Boolean>
    suspend fun updateIsAppBarExpandedState(screenId: String, isAppBarExpanded: Boolean)

}
