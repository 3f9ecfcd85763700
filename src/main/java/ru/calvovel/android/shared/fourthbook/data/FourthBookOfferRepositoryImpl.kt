/*
 * Fetches the fourth book offer from the network, keeps the last result in memory and publishes it
 * through a state flow. getFourthBookOffer is the entry point: it goes to the network when forced
 * or when nothing is cached, emits the result, then schedules a job in the application scope that
 * refetches once the offer's validTillMillis is reached. Because each refetch goes back through
 * getFourthBookOffer, refreshes keep chaining while offers carry a nonzero expiry. Network and
 * HTTP errors are wrapped in an Either and then collapsed to null.
 */
package ru.calvovel.android.shared.fourthbook.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.OffersApi
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.model.toDomain
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository

class FourthBookOfferRepositoryImpl(
    private val offersApi: OffersApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val timeUtils: TimeUtils,
    private val hostProvider: HostProvider
) : FourthBookOfferRepository {
    private var cachedOffer: FourthBookOfferDomain? = null
    private var actualizeJob: Job? = null

    /**
     * Starts as null and receives every fetch result, null included; the public flow hides the
     * nulls.
     */
    private val offerState = MutableStateFlow<FourthBookOfferDomain?>(null)

    private fun startActualizeFourthBookOfferJob(validTillMillis: Long) {
        // Any earlier refresh is cancelled first, so at most one stays pending, even when zero
        // skips scheduling.
        actualizeJob?.cancel()

        if (validTillMillis == 0L) return
        actualizeJob = applicationScopeProvider.applicationScope.launch {
            // An expiry already in the past gives a non-positive delay, which kotlinx delay
            // returns from immediately.
            delay(validTillMillis - timeUtils.currentTime)

            getFourthBookOffer(forceNetwork = true)
        }
    }

    private suspend fun getFourthBookOfferFromNetwork(): FourthBookOfferDomain? =
        withContext(dispatcherProvider.io()) {
            val either = try {
                Either.Right(offersApi.getFourthBookOffer())
            } catch (e: IOException) {
                // SSLPeerUnverifiedException is a subclass of IOException, so it is logged and
                // then reported as NoConnection like any other I/O failure.
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string()
                val errorResponse = body?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, body)
                )
            }

            // Failure details are dropped here: a Left, a missing payload or missing data all
            // yield null.
            either
                .rightOrNull()
                ?.payload
                ?.data
                ?.toDomain(hostProvider.currentHost)
        }

    override suspend fun getFourthBookOffer(forceNetwork: Boolean): FourthBookOfferDomain? {
        // A null cache also forces the network, so a failed fetch is retried on the next call.
        if (forceNetwork || cachedOffer == null) {
            cachedOffer = getFourthBookOfferFromNetwork()

            offerState.emit(cachedOffer)
        }

        cachedOffer?.let {
            startActualizeFourthBookOfferJob(it.validTillMillis)
        }

        return cachedOffer
    }

    /**
     * Collectors see only non-null offers; a fetch that returns null emits nothing to them.
     */
    override fun getFourthBookOfferFlow(): Flow<FourthBookOfferDomain> = offerState.filterNotNull()

    override suspend fun refreshCache() {
        // Clearing the cache makes the following call fetch from the network whatever forceNetwork
        // is.
        cachedOffer = null
        getFourthBookOffer()
    }
}
