/*
 * Sends a matching-error report for an art and a paper book through PaperApi and wraps the outcome
 * in an Either. A successful call gives Right(Unit), and an IOException or HttpException gives
 * Left with a NetworkFailure.
 */
package ru.calvovel.android.paper.matchingerror.data

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PaperApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.paper.matchingerror.domain.repo.PaperMatchingErrorRepository

class PaperMatchingErrorRepositoryImpl(
    private val paperApi: PaperApi,
) : PaperMatchingErrorRepository {
    override suspend fun reportError(
        artId: Long,
        paperBookId: Long
    ): Either<NetworkFailure, Unit> {
        // Only IOException and HttpException are mapped to Left, and any other exception
        // propagates to the caller.
        return try {
            paperApi.reportMatchingError(artId, paperBookId).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body can be consumed only once
            val errorBody = e.response()?.errorBody()?.string()
            // The parsed error and payload come from the string already read, which is also passed
            // on as the raw body. A missing body leaves all three null.
            val parsedResponse = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedResponse?.error,
                    e.response()?.headers()?.toMap().orEmpty(),
                    parsedResponse?.payload,
                    errorBody
                )
            )
        }
    }
}
