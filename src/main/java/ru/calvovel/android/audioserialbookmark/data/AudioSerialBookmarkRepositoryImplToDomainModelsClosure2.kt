package ru.calvovel.android.audioserialbookmark.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.audioserialbookmark.data.mapper.toDomainModel
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity

/**
 * Coroutine block that maps stored bookmark entities to their domain models.
 */
internal class AudioSerialBookmarkRepositoryImplToDomainModelsClosure2(
    private val entities: List<AudioSerialBookmarkEntity>
) : suspend (CoroutineScope) -> List<Any?> {

    /**
     * The scope is not used, and the mapping does not suspend; an empty entity list gives an empty
     * result.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        entities.map { it.toDomainModel() }
}
