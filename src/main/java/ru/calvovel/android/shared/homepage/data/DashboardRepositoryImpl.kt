/*
 * Loads home-page dashboard data from DashboardApi and turns each response into domain models
 * wrapped in Either. Every public method follows the same path: switch to the IO dispatcher, call
 * one API endpoint, map the payload's data to domain types, and return Either.Right. An
 * HttpException becomes NetworkFailure.HttpFailure, built from the parsed server error body and
 * the response headers. Any IOException becomes NetworkFailure.NoConnection. The class keeps no
 * mutable state between calls, so the methods can be called in any order.
 */
package ru.calvovel.android.shared.homepage.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.homepage.DashboardApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.shared.homepage.converter.createContentBlockList
import ru.calvovel.android.shared.homepage.converter.toHomeTabBlocks
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.homepage.domain.models.DynamicSliderTabDomain
import ru.calvovel.android.shared.homepage.domain.models.SectionDomain
import ru.calvovel.android.shared.homepage.domain.models.SimpleGenreDomain
import ru.calvovel.android.shared.homepage.domain.models.SimpleTagDomain
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

/**
 * Both dependencies come in through the constructor. The Logger is not one of them: it is looked
 * up from Koin only when a certificate-verification failure is caught.
 */
class DashboardRepositoryImpl(
    private val dashboardApi: DashboardApi,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : DashboardRepository {

    /**
     * Builds a DashboardDataDomain from a single response by running two converters over the same
     * payload data. The caller's sourceInternal is stamped onto the resulting home-tab blocks.
     * Unlike the other methods, url is passed to the API unchanged, with no "foundation" prefix.
     */
    override suspend fun getDashboardBlocks(
        url: String,
        sourceInternal: SourceInternal
    ): Either<NetworkFailure, DashboardDataDomain> {
        // The network call and the conversion both run on the IO dispatcher. withContext suspends
        // the caller and hands the result back in the caller's own context.
        return withContext(dispatcherProvider.io()) {
            try {
                val response = dashboardApi.getDashboardBlocks(url)
                val responseData = response.payload.data
                // Only the blocks list of the converted content block list is kept. It is stored
                // as contentBlockList in the result.
                val covers = responseData.createContentBlockList().blocks
                // copy replaces whatever sourceInternal the converter produced with the caller's
                // value, so the converter's own value never reaches the result.
                val homeTabBlocks = responseData.toHomeTabBlocks().copy(
                    sourceInternal = sourceInternal
                )
                Either.Right(
                    DashboardDataDomain(
                        dashboardData = homeTabBlocks,
                        contentBlockList = covers
                    )
                )
            } catch (httpException: HttpException) {
                // The error body is read once into a string and then reused for both parsing and
                // the failure's errorBody field. An OkHttp response body can only be consumed
                // once. The value is null when there is no response or no error body.
                val errorBody = httpException.response()?.errorBody()?.string()
                // errorResponse parses the raw body into the server's error format. Its error and
                // payload fields are copied into the failure separately, and each stays null when
                // the body is absent.
                val serverErrorResponse = errorBody?.errorResponse()
                val serverError = serverErrorResponse?.error
                // A missing response produces an empty map rather than null, so HttpFailure always
                // receives a headers map.
                val headers = httpException.response()?.headers()?.toMap() ?: emptyMap()
                val payloadErrors = serverErrorResponse?.payload
                // The original exception is kept alongside the parsed parts. This lets callers
                // still reach the status code even when the body could not be parsed.
                val networkFailure = NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = serverError,
                    headers = headers,
                    payload = payloadErrors,
                    errorBody = errorBody
                )
                Either.Left(networkFailure)
            } catch (ex: IOException) {
                // SSLPeerUnverifiedException is a subclass of IOException. It is logged here as a
                // warning, but it is still reported to the caller as NoConnection, the same as any
                // other I/O failure.
                if (ex is SSLPeerUnverifiedException) {
                    // The Logger is resolved from Koin's global context at the moment of failure.
                    // This requires Koin to be started before this path runs.
                    val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                    logger.w("Got error $ex on request")
                }
                // Exceptions other than HttpException and IOException are not caught in this
                // method. They propagate out of withContext to the caller.
                Either.Left(NetworkFailure.NoConnection(ex))
            }
        }
    }

    /**
     * Returns only the text of each item in the payload, in the server's order. An empty data list
     * yields Right(emptyList()).
     */
    override suspend fun getQueriesForSearchedTodayBlock(url: String): Either<NetworkFailure, List<String>> {
        return withContext(dispatcherProvider.io()) {
            try {
                // A slash is inserted after "foundation" here, so url is expected without a
                // leading slash. For example, "trending" becomes "foundation/trending".
                val response = dashboardApi.getQueriesForSearchedTodayBlock("foundation/${url}")
                Either.Right(
                    response.payload.data.map { it.text }
                )
            } catch (httpException: HttpException) {
                val errorBody = httpException.response()?.errorBody()?.string()
                val serverErrorResponse = errorBody?.errorResponse()
                val serverError = serverErrorResponse?.error
                val headers = httpException.response()?.headers()?.toMap() ?: emptyMap()
                val payloadErrors = serverErrorResponse?.payload
                val networkFailure = NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = serverError,
                    headers = headers,
                    payload = payloadErrors,
                    errorBody = errorBody
                )
                Either.Left(networkFailure)
            } catch (ex: IOException) {
                if (ex is SSLPeerUnverifiedException) {
                    val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                    logger.w("Got error $ex on request")
                }
                Either.Left(NetworkFailure.NoConnection(ex))
            }
        }
    }

    /**
     * Maps each slider tab in the payload to DynamicSliderTabDomain one by one, so the list keeps
     * the server's order and size.
     */
    override suspend fun getDynamicSliderTabs(url: String): Either<NetworkFailure, List<DynamicSliderTabDomain>> {
        return withContext(dispatcherProvider.io()) {
            try {
                // No separator is added, so url must begin with "/". For example, "/tabs" becomes
                // "foundationtabs" if the slash is left out of url, and "foundation/tabs" when it
                // is included.
                val response = dashboardApi.getDynamicSliderTab("foundation$url")
                Either.Right(
                    response.payload.data.map { it.toDomain() }
                )
            } catch (httpException: HttpException) {
                val errorBody = httpException.response()?.errorBody()?.string()
                val serverErrorResponse = errorBody?.errorResponse()
                val serverError = serverErrorResponse?.error
                val headers = httpException.response()?.headers()?.toMap() ?: emptyMap()
                val payloadErrors = serverErrorResponse?.payload
                val networkFailure = NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = serverError,
                    headers = headers,
                    payload = payloadErrors,
                    errorBody = errorBody
                )
                Either.Left(networkFailure)
            } catch (ex: IOException) {
                if (ex is SSLPeerUnverifiedException) {
                    val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                    logger.w("Got error $ex on request")
                }
                Either.Left(NetworkFailure.NoConnection(ex))
            }
        }
    }

    /**
     * Returns a single string, the contentUrl nested under payload.data.content. The whole
     * response object is discarded.
     */
    override suspend fun getUrlForSection(url: String): Either<NetworkFailure, String> {
        return withContext(dispatcherProvider.io()) {
            try {
                // As with the other "foundation$url" calls, the leading slash has to come from url
                // itself.
                val response = dashboardApi.getUrlForSection("foundation$url")
                Either.Right(
                    response.payload.data.content.contentUrl
                )
            } catch (httpException: HttpException) {
                val errorBody = httpException.response()?.errorBody()?.string()
                val serverErrorResponse = errorBody?.errorResponse()
                val serverError = serverErrorResponse?.error
                val headers = httpException.response()?.headers()?.toMap() ?: emptyMap()
                val payloadErrors = serverErrorResponse?.payload
                val networkFailure = NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = serverError,
                    headers = headers,
                    payload = payloadErrors,
                    errorBody = errorBody
                )
                Either.Left(networkFailure)
            } catch (ex: IOException) {
                if (ex is SSLPeerUnverifiedException) {
                    val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                    logger.w("Got error $ex on request")
                }
                Either.Left(NetworkFailure.NoConnection(ex))
            }
        }
    }

    override suspend fun getSections(url: String): Either<NetworkFailure, List<SectionDomain>> {
        return withContext(dispatcherProvider.io()) {
            try {
                // The path is built as "foundation" followed directly by url, so url supplies its
                // own leading slash.
                val response = dashboardApi.getSections("foundation$url")
                Either.Right(
                    response.payload.data.map { it.toDomain() }
                )
            } catch (httpException: HttpException) {
                val errorBody = httpException.response()?.errorBody()?.string()
                val serverErrorResponse = errorBody?.errorResponse()
                val serverError = serverErrorResponse?.error
                val headers = httpException.response()?.headers()?.toMap() ?: emptyMap()
                val payloadErrors = serverErrorResponse?.payload
                val networkFailure = NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = serverError,
                    headers = headers,
                    payload = payloadErrors,
                    errorBody = errorBody
                )
                Either.Left(networkFailure)
            } catch (ex: IOException) {
                if (ex is SSLPeerUnverifiedException) {
                    val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                    logger.w("Got error $ex on request")
                }
                Either.Left(NetworkFailure.NoConnection(ex))
            }
        }
    }

    /**
     * Same flow as getSections, but the result is a list of SimpleGenreDomain. Error mapping is
     * identical, so callers can handle failures from every method in this repository the same way.
     */
    override suspend fun getSimpleGenresList(url: String): Either<NetworkFailure, List<SimpleGenreDomain>> {
        return withContext(dispatcherProvider.io()) {
            try {
                // url is appended directly after "foundation", so it must start with "/".
                val response = dashboardApi.getSimpleGenresList("foundation$url")
                Either.Right(
                    response.payload.data.map { it.toDomain() }
                )
            } catch (httpException: HttpException) {
                val errorBody = httpException.response()?.errorBody()?.string()
                val serverErrorResponse = errorBody?.errorResponse()
                val serverError = serverErrorResponse?.error
                val headers = httpException.response()?.headers()?.toMap() ?: emptyMap()
                val payloadErrors = serverErrorResponse?.payload
                val networkFailure = NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = serverError,
                    headers = headers,
                    payload = payloadErrors,
                    errorBody = errorBody
                )
                Either.Left(networkFailure)
            } catch (ex: IOException) {
                if (ex is SSLPeerUnverifiedException) {
                    val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                    logger.w("Got error $ex on request")
                }
                Either.Left(NetworkFailure.NoConnection(ex))
            }
        }
    }

    /**
     * Same flow as getSimpleGenresList, producing SimpleTagDomain items in response order. An
     * empty data list gives an empty Right.
     */
    override suspend fun getSimpleTagsList(url: String): Either<NetworkFailure, List<SimpleTagDomain>> {
        return withContext(dispatcherProvider.io()) {
            try {
                // url is appended directly after "foundation", so it must start with "/".
                val response = dashboardApi.getSimpleTagsList("foundation$url")
                Either.Right(
                    response.payload.data.map { it.toDomain() }
                )
            } catch (httpException: HttpException) {
                val errorBody = httpException.response()?.errorBody()?.string()
                val serverErrorResponse = errorBody?.errorResponse()
                val serverError = serverErrorResponse?.error
                val headers = httpException.response()?.headers()?.toMap() ?: emptyMap()
                val payloadErrors = serverErrorResponse?.payload
                val networkFailure = NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = serverError,
                    headers = headers,
                    payload = payloadErrors,
                    errorBody = errorBody
                )
                Either.Left(networkFailure)
            } catch (ex: IOException) {
                if (ex is SSLPeerUnverifiedException) {
                    val logger: Logger = KoinJavaComponent.get(Logger::class.java)
                    logger.w("Got error $ex on request")
                }
                // Both failure branches wrap the exception itself, so callers can still inspect
                // its type, for example to tell certificate failures apart from timeouts.
                Either.Left(NetworkFailure.NoConnection(ex))
            }
        }
    }
}
