/*
 * Loads the filter facets for a URL through FoundationRequestApi and returns them as a domain
 * FacetsList, or null on failure. Network and HTTP errors are first wrapped into an Either of
 * NetworkFailure. A successful payload is then converted with the FacetsConverterKt mappers.
 * Failure details are built but then dropped, because callers only ever receive the FacetsList or
 * null.
 */
package ru.calvovel.android.filters.data

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.domain.FiltersRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.network.foundation.models.facets.CommonArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class FiltersRepositoryImpl(
    private val api: FoundationRequestApi
) : FiltersRepository {

    /**
     * Exceptions other than IOException and HttpException are not caught and reach the caller.
     */
    override suspend fun getFilters(url: String): FacetsList? {
        val response: Either<NetworkFailure, CommonArtResponse> = try {
            Either.Right(api.getFilters(url, 2))
        } catch (e: IOException) {
            // Only certificate-peer failures are logged, through a Logger looked up from Koin.
            // Other IO errors become NoConnection silently.
            if (e is SSLPeerUnverifiedException) {
                val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                logger.e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // Parse the server's error body to keep its error and payload with the failure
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

        // A Left passes through unchanged. A Right is converted, and missing facet lists stay null
        // instead of becoming empty.
        val filters: Either<NetworkFailure, FacetsList> = when (response) {
            is Either.Left -> response
            is Either.Right -> {
                val payload = response.value.payload
                Either.Right(
                    FacetsList(
                        facets = payload.facets?.map { it.toDomain() },
                        fastFacets = payload.fastFacets?.map { it.toDomain() },
                        counters = payload.counters?.convert()
                            ?: payload.extra?.counters?.convert()
                    )
                )
            }
        }
        // Any failure turns into null, so the caller cannot tell a lost connection from an HTTP
        // error.
        return filters.rightOrNull()
    }

}
