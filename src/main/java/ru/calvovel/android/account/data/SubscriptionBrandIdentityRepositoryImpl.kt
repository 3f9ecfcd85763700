/*
 * Fetches subscription brand identity from SubscriptionApi and turns it into a list of
 * OperatorSubscriptionBrand models. The call result is first wrapped in an Either, where
 * IOException and HttpException become NetworkFailure values on the Left. Then any Left, or a null
 * successful body, collapses into an empty list. So these two exception types never reach the
 * caller, and a failed request looks the same as a response with no brands.
 */
package ru.calvovel.android.account.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.account.domain.repository.SubscriptionBrandIdentityRepository
import ru.calvovel.android.core.models.subscription.OperatorSubscriptionBrand
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.models.user.subscription.identity.SubscriptionBrandIdentityResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class SubscriptionBrandIdentityRepositoryImpl(
    private val subscriptionApi: SubscriptionApi
) : SubscriptionBrandIdentityRepository {

    override suspend fun getSubscriptionBrandIdentity(): List<OperatorSubscriptionBrand> {
        // Only IOException and HttpException are caught; any other exception, coroutine
        // cancellation included, propagates out of this suspend function.
        val result: Either<NetworkFailure, SubscriptionBrandIdentityResponse?> = try {
            Either.Right(subscriptionApi.getSubscriptionBrandIdentity())
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it lands in this branch.
            // It gets an extra call to MultiPurposeVariantFunction.d with a Logger resolved from
            // Koin, but is still mapped to NoConnection like any other I/O failure.
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into text and reused both for parsing and for
            // HttpFailure. When there is no response or no error body, body, error and payload all
            // stay null.
            val body = e.response()?.errorBody()?.string()
            val errorResponse = body?.let { errorResponse(it) }
            val error = errorResponse?.error
            // Headers fall back to an empty map when the response is missing, so HttpFailure
            // always receives a non-null map.
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            val payload = errorResponse?.payload
            Either.Left(NetworkFailure.HttpFailure(e, error, headers, payload, body))
        }

        // Any request failure yields an empty list
        return when (result) {
            is Either.Left -> emptyList()
            is Either.Right -> {
                // The API result type is nullable, and a successful call that yields null is
                // treated like a failure and returns an empty list.
                val response = result.value ?: return emptyList()
                // Items map one-to-one and in order: subId comes from the item and every other
                // field comes from its brandIdentity. For example, three data items give three
                // brands.
                response.payload.data.map {
                    OperatorSubscriptionBrand(
                        subId = it.subId,
                        name = it.brandIdentity.name,
                        nameRu = it.brandIdentity.nameRu,
                        shortName = it.brandIdentity.shortName,
                        shortNameRu = it.brandIdentity.shortNameRu,
                        primaryColor = it.brandIdentity.primaryColor,
                        primaryColorDark = it.brandIdentity.primaryColorDark,
                        secondaryColor = it.brandIdentity.secondaryColor,
                        secondaryColorDark = it.brandIdentity.secondaryColorDark,
                        primaryColorText = it.brandIdentity.primaryColorText,
                        primaryColorTextDark = it.brandIdentity.primaryColorTextDark,
                        secondaryColorText = it.brandIdentity.secondaryColorText,
                        secondaryColorTextDark = it.brandIdentity.secondaryColorTextDark,
                        urlLogo = it.brandIdentity.urlLogo,
                        urlLogoDark = it.brandIdentity.urlLogoDark,
                        urlLogoMini = it.brandIdentity.urlLogoMini,
                        urlLogoMiniDark = it.brandIdentity.urlLogoMiniDark
                    )
                }
            }
        }
    }
}
