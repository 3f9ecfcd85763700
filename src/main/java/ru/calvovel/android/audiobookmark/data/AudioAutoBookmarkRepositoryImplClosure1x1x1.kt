/*
 * Logs a timed sync start, loads all unsynchronized bookmarks from the DAO and calls syncBookmarks
 * for each one's artId, repeating an art once per bookmark.
 */
package ru.calvovel.android.audiobookmark.data

import kotlinx.coroutines.CoroutineScope

internal class AudioAutoBookmarkRepositoryImplClosure1x1x1(
    private val repository: AudioAutoBookmarkRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.logger.d("Start sync by timer")
        repository.audioAutoBookmarkDao.getNotSyncBookmarks().forEach {
            repository.syncBookmarks(it.artId)
        }
    }
}
