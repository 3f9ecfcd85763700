/*
 * Turns a flow of bookmark entity lists into a flow of domain bookmark lists, converting each
 * emitted list with the repository's mapping as it is collected.
 */
package ru.calvovel.android.audiobookmark.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity

internal class AudioBookmarkRepositoryImplGetFlowBookmarksInlinedMapClosure(
    private val flow: Flow<List<AudioBookmarkEntity>>,
    private val repository: AudioBookmarkRepositoryImpl,
) : Flow<List<AudioBookmarkDomain>> {
    /**
     * Each collect call starts a new collection of the upstream flow, and nothing is cached
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<AudioBookmarkDomain>>) {
        flow.collect(BookmarkDomainCollector(collector, repository))
    }
}
