/*
 * Fetches editorial collections and editorial details through FoundationRequestApi and wraps each
 * result in an Either, with a NetworkFailure on the Left and a converted domain model on the
 * Right. Both fetch paths catch errors the same way: an IOException becomes NoConnection, and an
 * HttpException becomes HttpFailure built from the error body and headers. A successful payload is
 * converted using the host currently reported by HostProvider. Lookups by id and by slug both go
 * through one private loader.
 */
package ru.calvovel.android.editorial.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.editorial.data.converters.convert
import ru.calvovel.android.editorial.domain.models.EditorialData
import ru.calvovel.android.editorial.domain.models.EditorialDetail
import ru.calvovel.android.editorial.domain.repository.EditorialCollectionRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.network.foundation.models.editorial.EditorialDetailResponse
import ru.calvovel.android.network.foundation.models.editorial.EditorialResponse
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.HttpFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.NoConnection
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class EditorialCollectionRepositoryImpl(
    private val api: FoundationRequestApi,
    private val domainHelper: HostProvider,
    private val coverUrlProvider: BookCoverUrlGenerator,
    private val appConfigurationProvider: AppConfigurationProvider
) : EditorialCollectionRepository {
    override suspend fun getEditorialCollection(url: String): Either<NetworkFailure, EditorialData> {
        // The caller's url is appended to the "foundation" prefix with no separator, so "/list"
        // becomes "foundation/list".
        val fullUrl = "foundation" + url
        // SSLPeerUnverifiedException is an IOException, so it lands in the first catch. Any other
        // exception type is not caught and reaches the caller.
        val response: Either<NetworkFailure, EditorialResponse> = try {
            Either.Right(api.getEditorialCollection(fullUrl, 2))
        } catch (e: IOException) {
            logError(e)
            Either.Left(NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
        // A Left passes through unchanged. Only a Right payload is converted.
        return when (response) {
            is Either.Left -> response
            is Either.Right -> Either.Right(
                response.value
                    .payload
                    .convert(domainHelper.currentHost)
            )
        }
    }

    override suspend fun getEditorialDetailById(id: Long): Either<NetworkFailure, EditorialDetail> {
        // The id is sent as its decimal string, so id 42 and slug "42" make the same request.
        return loadEditorialDetail(id.toString())
    }

    override suspend fun getEditorialDetailBySlug(slug: String): Either<NetworkFailure, EditorialDetail> {
        return loadEditorialDetail(slug)
    }

    private suspend fun loadEditorialDetail(identifier: String): Either<NetworkFailure, EditorialDetail> {
        val response: Either<NetworkFailure, EditorialDetailResponse> = try {
            Either.Right(api.getEditorialDetail(identifier))
        } catch (e: IOException) {
            logError(e)
            Either.Left(NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.toHttpFailure())
        }
        return when (response) {
            is Either.Left -> response
            is Either.Right -> {
                val data = response.value
                    .payload
                    .data
                // The host is read after the response arrives, so the conversion uses whatever
                // host is current at that moment.
                val currentHost = domainHelper.currentHost
                Either.Right(
                    data.convert(
                        coverUrlProvider,
                        appConfigurationProvider,
                        currentHost
                    )
                )
            }
        }
    }

    /**
     * Only peer-verification failures are logged. The Logger is looked up from Koin on each call
     * rather than injected.
     */
    private fun logError(e: IOException) {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
    }

    private fun HttpException.toHttpFailure(): HttpFailure {
        // If there is no response or no error body, the parsed error, the payload and the raw body
        // are all null.
        val errorBody = response()?.errorBody()?.string()
        val errorResponse = errorBody?.errorResponse()
        return HttpFailure(
            this,
            errorResponse?.error,
            response()?.headers()?.toMap() ?: emptyMap(),
            errorResponse?.payload,
            errorBody
        )
    }
}
