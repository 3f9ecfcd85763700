/*
 * A suspend function object that, when invoked, logs the start of a sync and then calls the
 * repository's syncBookmarks in turn for each bookmark the DAO reports as not synced.
 */
package ru.calvovel.android.audioserialbookmark.data

import kotlinx.coroutines.CoroutineScope

internal class AudioSerialAutoBookmarkRepositoryImplClosure1x1x1(
    private val repository: AudioSerialAutoBookmarkRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.logger.d("Start serial auto bookmark sync by timer")
        repository.dao.getNotSyncBookmarks().forEach {
            repository.syncBookmarks(it.artId)
        }
    }
}
