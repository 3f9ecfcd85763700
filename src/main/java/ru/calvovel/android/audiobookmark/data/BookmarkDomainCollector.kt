/*
 * Sits between the upstream entity flow and a downstream collector, converting each list before
 * passing it on.
 */
package ru.calvovel.android.audiobookmark.data

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity

internal class BookmarkDomainCollector(
    private val collector: FlowCollector<List<AudioBookmarkDomain>>,
    private val repository: AudioBookmarkRepositoryImpl,
) : FlowCollector<List<AudioBookmarkEntity>> {
    override suspend fun emit(value: List<AudioBookmarkEntity>) {
        collector.emit(value.map { with(repository) { it.toDomainModel() } })
    }
}
