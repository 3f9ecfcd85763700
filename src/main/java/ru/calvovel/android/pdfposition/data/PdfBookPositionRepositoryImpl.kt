/*
 * Keeps PDF book positions in a local DAO and fetches the server copy through BookmarkApi, using
 * PdfBookPositionMapper to translate between layers. Local reads fall back to null or 0 when no
 * row exists for an artId. The network request turns IO and HTTP errors into a null result instead
 * of throwing. Sync status and version are changed by separate DAO calls without reading the row
 * first.
 */
package ru.calvovel.android.pdfposition.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.db.room.position.PdfBookPositionDao
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository

class PdfBookPositionRepositoryImpl(
    private val mapper: PdfBookPositionMapper,
    private val positionDao: PdfBookPositionDao,
    private val bookmarkApi: BookmarkApi,
) : PdfBookPositionRepository {

    override suspend fun clearLocalData() {
        positionDao.clearTable()
    }

    override suspend fun createOrUpdateBookPosition(pdfBookPosition: PdfBookPositionDomain) {
        val model = mapper.mapDomainToDatabase(pdfBookPosition)
        positionDao.insert(model)
    }

    override suspend fun getBookPercent(artId: Long): Int {
        // The Float percent is truncated toward zero, so 42.9f becomes 42, and a missing position
        // gives 0.
        return getPositionForBook(artId)?.percent?.toInt() ?: 0
    }

    override suspend fun getPageNumberForBook(artId: Long): Int {
        // Returns 0 when no position is stored for the book.
        return getPositionForBook(artId)?.pageNumber ?: 0
    }

    override suspend fun getPositionForBook(artId: Long): PdfBookPositionDomain? {
        val positionModel = positionDao.getPositionByArtId(artId)
        return positionModel?.let { mapper.mapDatabaseModelToDomain(it) }
    }

    /**
     * Exceptions other than IOException and HttpException are not caught and reach the caller.
     */
    override suspend fun requestBookPosition(artId: Long): PdfBookPositionDomain? {
        // Network errors become failures; only a successful response yields a position
        val response = try {
            Either.Right(bookmarkApi.getPdfPositionForArt(artId))
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it is logged as a warning and still
            // reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into errorBody and reused, because an OkHttp response
            // body can be consumed only once.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
        // The Left failure is dropped here, so callers see null for both a lost connection and an
        // HTTP error.
        val pdfPositionDto = response.rightOrNull()
        return if (pdfPositionDto != null) {
            // The position is taken from payload.data and tied to the requested artId.
            mapper.mapFDtoToDomain(pdfPositionDto.payload.data, artId)
        } else {
            null
        }
    }

    /**
     * The row is matched by position id, while updateVersion matches by artId.
     */
    override suspend fun updateLocalSyncedStatus(syncedBookPositionId: String) {
        positionDao.markAsSyncedWithServer(syncedBookPositionId)
    }

    override suspend fun updateVersion(artId: Long, version: Long?) {
        positionDao.updateVersion(artId, version)
    }
}
