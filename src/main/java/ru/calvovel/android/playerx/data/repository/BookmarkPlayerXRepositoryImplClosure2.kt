/*
 * Runs in a coroutine scope and keeps the repository's serial version cache in step with the
 * auto-bookmark versions flow.
 */
package ru.calvovel.android.playerx.data.repository

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkVersionsFlowUseCase

class BookmarkPlayerXRepositoryImplClosure2(
    private val getSerialAutoBookmarkVersionsFlowUseCase: GetSerialAutoBookmarkVersionsFlowUseCase,
    private val impl: BookmarkPlayerXRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection suspends for as long as the flow lives, and each emission replaces the cache
        // through the collector.
        getSerialAutoBookmarkVersionsFlowUseCase().collect(SerialArtIdToVersionCollector(impl))
    }
}
