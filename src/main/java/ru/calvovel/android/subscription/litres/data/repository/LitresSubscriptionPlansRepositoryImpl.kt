/*
 * Loads subscription plans from the subscription API and returns them wrapped in an Either: Right
 * holds the mapped domain plans, Left holds a NetworkFailure. An IOException becomes NoConnection.
 * An HttpException becomes an HttpFailure, built from the response error body and headers. Any
 * other exception is not caught and reaches the caller.
 */
package ru.calvovel.android.subscription.litres.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.Either.Left
import ru.calvovel.android.core.utils.Either.Right
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.models.subscription.SubscriptionPlanDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.HttpFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.NoConnection
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.core.data.mapper.toDomain
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository

class LitresSubscriptionPlansRepositoryImpl(
    private val subscriptionApi: SubscriptionApi
) : LitresSubscriptionPlansRepository {

    override suspend fun loadPlans(
        experimental: Boolean,
        all: Boolean
    ): Either<NetworkFailure, List<LitresSubscriptionPlanDomain>> = try {
        // The campaign id is always the Litres subscription campaign. mapNotNull drops every plan
        // whose mapping returns null, so the list can be shorter than the payload, or empty.
        subscriptionApi.getSubscriptionPlans(
            experimental,
            all,
            Campaign.LitresSubscription.id
        )
            .payload.data
            .mapNotNull(SubscriptionPlanDto::toDomain)
            .let(::Right)
    } catch (e: IOException) {
        // Certificate pinning failures are worth logging separately
        if (e is SSLPeerUnverifiedException) {
            // The logger is fetched from Koin at this point rather than injected.
            // SSLPeerUnverifiedException is itself an IOException, so after logging it still ends
            // as NoConnection.
            KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
        }
        Left(NoConnection(e))
    } catch (e: HttpException) {
        Left(e.foundationNetworkFailure)
    }

    /**
     * Builds the failure from the HTTP error response; every part is optional, so a missing
     * response or an unparsable body gives null fields rather than throwing.
     */
    private val HttpException.foundationNetworkFailure: HttpFailure
        get() {
            // string() consumes the OkHttp body, so it is read once here, and the same string is
            // reused both for parsing and as errorBody.
            val responseBodyString = response()?.errorBody()?.string()
            val errorResponse = responseBodyString?.errorResponse()
            val foundationError = errorResponse?.error
            // Without a response the headers become an empty map, never null.
            val headers = response()?.headers()?.toMap() ?: emptyMap()
            return HttpFailure(
                httpException = this,
                foundationError = foundationError,
                headers = headers,
                payload = errorResponse?.payload,
                errorBody = responseBodyString
            )
        }
}
