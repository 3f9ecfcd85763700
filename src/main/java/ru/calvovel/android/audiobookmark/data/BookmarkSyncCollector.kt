/*
 * Collects the repository's unsynchronized-bookmark lists and asks the repository to sync each
 * bookmark's art, calling it again for every repeated art.
 */
package ru.calvovel.android.audiobookmark.data

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity

class BookmarkSyncCollector(
    private val repository: AudioBookmarkRepositoryImpl
) : FlowCollector<List<AudioBookmarkEntity>> {

    override suspend fun emit(value: List<AudioBookmarkEntity>) {
        value.forEach { repository.syncBookmarks(it.artId) }
    }
}
