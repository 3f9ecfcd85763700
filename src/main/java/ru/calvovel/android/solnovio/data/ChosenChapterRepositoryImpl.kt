/*
 * Keeps one replaying shared flow per screen id, holding that screen's chosen chapter id. The flow
 * is created on first subscription. An update emits only into an existing flow, so an update sent
 * before any subscription is dropped.
 */
package ru.calvovel.android.solnovio.data

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.calvovel.android.solnovio.domain.ChosenChapterRepository

class ChosenChapterRepositoryImpl : ChosenChapterRepository {

    val chosenChapterIdForScreenMap = ConcurrentHashMap<String, MutableSharedFlow<Long>>()

    override fun removeState(screenId: String) {
        chosenChapterIdForScreenMap.remove(screenId)
    }

    override fun subscribeToChosenChapterIdForScreenMap(screenId: String): Flow<Long> {
        return chosenChapterIdForScreenMap.getOrPut(screenId) {
            // replay = 1 lets a late subscriber receive the latest id.
            MutableSharedFlow<Long>(replay = 1)
        }.asSharedFlow()
    }

    override suspend fun updateChosenChapterIdForScreenMap(screenId: String, chosenChapterId: Long) {
        chosenChapterIdForScreenMap[screenId]?.emit(chosenChapterId)
    }
}
