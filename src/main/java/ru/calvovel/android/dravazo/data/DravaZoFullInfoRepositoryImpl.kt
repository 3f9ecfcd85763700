/*
 * Fetches an art's offers on the IO dispatcher and returns either a GetDravaZoFailure or a
 * DravaZoFullInfo. Network exceptions become NetworkFailure values wrapped in
 * NetworkFailureWrapper. A successful payload goes through DravaZoResponseMapper. The A/B-test and
 * configuration check that callers read through abTestReadFreeFakeDoorEnabled also sets the
 * request's readWithoutAds flag.
 */
package ru.calvovel.android.dravazo.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.dravazo.domain.DravaZoFullInfoRepository
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.models.books.card.BookOffersFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class DravaZoFullInfoRepositoryImpl(
    private val bookCardApi: BookCardApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val dravaZoResponseMapper: DravaZoResponseMapper,
    private val abTestService: AbTestService,
    private val appConfigurationProvider: AppConfigurationProvider
) : DravaZoFullInfoRepository {

    /**
     * True only when the FakeDoorSubscriptionFree test is on and the app configuration has
     * isReadFree. Both values are read again on every call.
     */
    override fun abTestReadFreeFakeDoorEnabled(): Boolean = abTestService.isFeatureEnabled(
        ABTest.FakeDoorSubscriptionFree
    ) && appConfigurationProvider.appConfiguration.isReadFree

    override suspend fun getDravaZoFullInfo(bookId: Long): Either<GetDravaZoFailure, DravaZoFullInfo> {
        return withContext(coroutineDispatcherProvider.io()) {
            // Only IOException and HttpException become a Left here. Any other exception
            // propagates to the caller.
            val networkResult: Either<NetworkFailure, BookOffersFoundationResponse> = try {
                Either.Right(bookCardApi.getArtOffers(bookId))
            } catch (e: IOException) {
                // SSLPeerUnverifiedException is a subtype of IOException, so it still ends up as
                // NoConnection and is also logged through the Logger resolved from Koin.
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // A response body can be consumed only once, so its text is kept and used both for
                // parsing and as the raw body. With no response, the parsed fields stay null and
                // the headers are an empty map.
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
            when (networkResult) {
                is Either.Left -> Either.Left(GetDravaZoFailure.NetworkFailureWrapper(networkResult.value))
                is Either.Right -> {
                    // The detail of any mapper failure is dropped, and the result is always
                    // InvalidServerResponse.
                    dravaZoResponseMapper.map(networkResult.value.payload.data).fold(
                        ifLeft = { Either.Left(GetDravaZoFailure.InvalidServerResponse) },
                        ifRight = { Either.Right(it) }
                    )
                }
            }
        }
    }

    /**
     * Sends readWithoutAds as 1 when abTestReadFreeFakeDoorEnabled is true and 0 otherwise. For
     * example, with the test on but isReadFree false, it sends 0.
     */
    private suspend fun BookCardApi.getArtOffers(
        artId: Long
    ): BookOffersFoundationResponse {
        return getArtOffers(
            artId = artId,
            readWithoutAds = if (abTestReadFreeFakeDoorEnabled()) 1 else 0
        )
    }
}
