/*
 * Reads and replaces the paper-book data stored in the local Room database for an art, behind a
 * feature check. Each method first calls isPaperBooksEnabledResolver. When it returns false, the
 * reads return null and the update does nothing, so a caller cannot tell "disabled" apart from
 * "nothing stored". Database calls run on the IO dispatcher supplied by dispatcherProvider.
 */
package ru.calvovel.android.bookinfo.foundation.data.paper

import kotlinx.coroutines.withContext

import ru.calvovel.android.bookinfo.domain.repository.PaperRepository
import ru.calvovel.android.core.db.room.paper.ArtPaperDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain
import ru.calvovel.android.paper.IsPaperBooksEnabledResolver

class PaperRepositoryImpl(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val artPaperDao: ArtPaperDao,
    private val isPaperBooksEnabledResolver: IsPaperBooksEnabledResolver
) : PaperRepository {
    override suspend fun getPaperByArtId(artId: Long): ArtPaperDomain? {
        if (!isPaperBooksEnabledResolver()) return null

        return withContext(dispatcherProvider.io()) {
            artPaperDao.getPaperByArtId(artId)?.toDomain(artId)
        }
    }

    override suspend fun getPaperById(paperId: Long, artId: Long): ArtPaperDomain? {
        if (!isPaperBooksEnabledResolver()) return null

        return withContext(dispatcherProvider.io()) {
            // The row is found by paperId alone. The given artId is only written onto the result
            // and is never checked against the stored link.
            artPaperDao.getPaperById(paperId)?.toDomain(artId)
        }
    }

    override suspend fun updatePaperBookInArt(artId: Long, paperDomain: ArtPaperDomain?) {
        if (!isPaperBooksEnabledResolver()) return

        withContext(dispatcherProvider.io()) {
            // A null paperDomain is forwarded as both a null paperEntity and a null
            // artPaperRefEntity.
            artPaperDao.overridePaper(
                artId = artId,
                paperEntity = paperDomain?.toEntity(),
                artPaperRefEntity = paperDomain?.toRefEntity()
            )
        }
    }
}
