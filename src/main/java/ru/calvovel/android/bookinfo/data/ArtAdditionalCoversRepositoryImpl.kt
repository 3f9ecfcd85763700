/*
 * Exposes an art's additional covers as plain strings. Reads map each stored entity to its
 * additionalCover field. Saves wrap each string in an entity keyed by the art id, then pass the
 * whole list to the local data source.
 */
package ru.calvovel.android.bookinfo.data

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.ArtAdditionalCoversRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.room.ArtAdditionalCoverEntity

class ArtAdditionalCoversRepositoryImpl(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val localDataSource: ArtAdditionalCoversLocalDataSource
) : ArtAdditionalCoversRepository {

    override suspend fun getAdditionalCoversByArtId(artId: Long): List<String> {
        return localDataSource.getAdditionalCoversByArtId(artId).map { it.additionalCover }
    }

    override suspend fun saveArtAdditionalCovers(artId: Long, covers: List<String>) {
        // Only saving is moved to the IO dispatcher; reading runs on whatever context the caller
        // uses.
        withContext(coroutineDispatcherProvider.io()) {
            val covers = covers.map { url -> ArtAdditionalCoverEntity(artId, url) }
            localDataSource.saveAdditionalCovers(artId, covers)
        }
    }
}
