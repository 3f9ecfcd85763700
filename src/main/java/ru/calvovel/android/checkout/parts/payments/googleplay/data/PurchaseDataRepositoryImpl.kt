/*
 * Sends Google Play purchase confirmations to the backend through InAppApi, and fetches the
 * purchased arts or podcasts of bulk products through SequenceApi. Each method turns its Retrofit
 * call into an Either: a Right holding the mapped payload, or a Left. An IOException becomes
 * NetworkFailure.NoConnection, and an HttpException becomes an HttpFailure built by analyzeError.
 * Only the renewable confirmation switches to the IO dispatcher; the other two run in the caller's
 * context.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.PurchaseDataRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.checkout.utils.toBasketIds
import ru.calvovel.android.checkout.utils.toLongSparseArray
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.InAppApi
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppRequestBody
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppRequestExtra
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

@Suppress("BlockingMethodInNonBlockingContext")
class PurchaseDataRepositoryImpl(
    private val inAppApi: InAppApi,
    private val sequenceApi: SequenceApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : PurchaseDataRepository {

    /**
     * Confirms a one-time purchase with inAppId 0 and the item's purchaseSetId as extras. The
     * returned user arts are mapped from artId to userArtId, then passed through toLongSparseArray
     * and toBasketIds.
     */
    override suspend fun confirmPurchaseInApp(
        inApp: InAppPurchaseInfo,
        checkoutItem: CheckoutItem.Product.OneTime
    ): Either<NetworkFailure, Map<Long, Long>> =
        try {
            PurchaseInAppRequestExtra(
                checkoutItem.purchaseSetId,
            ).let { extras ->
                PurchaseInAppRequestBody(
                    inAppId = 0,
                    inAppName = inApp.name,
                    token = inApp.purchaseToken,
                    extras = extras,
                )
            }.let { body ->
                inAppApi.purchaseInApp(body)
            }.let {
                it.payload.data.userArts
            }.let {
                // If an artId repeats, associate keeps the last pair, so [(5,10),(5,11)] gives
                // {5=11}.
                it?.associate { userArt -> userArt.artId to userArt.userArtId }
            }?.let {
                it.toLongSparseArray()?.toBasketIds()
            }.let {
                // A null userArts list skips the ?.let step, and a null conversion also leaves
                // null. Both cases end here as a Right with an empty map, not as a failure.
                Either.Right(it ?: emptyMap())
            }
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            e.analyzeError().let { error ->
                Either.Left(error)
            }
        }

    /**
     * Confirms a subscription with inAppId 1 and no extras. The response body is ignored, so
     * success means only that no exception was thrown.
     */
    override suspend fun confirmPurchaseRenewableInApp(
        inApp: InAppPurchaseInfo,
        checkoutItem: CheckoutItem.Product.Renewable.LitresSubscription
    ): Either<NetworkFailure, Unit> = withContext(coroutineDispatcherProvider.io()) {
        try {
            PurchaseInAppRequestBody(
                inAppId = 1,
                inAppName = inApp.name,
                token = inApp.purchaseToken,
            ).let { body ->
                inAppApi.purchaseInApp(body)
            }.let {
                Either.Right(Unit)
            }
        } catch (e: IOException) {
            return@withContext Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            return@withContext e.analyzeError().let {
                Either.Left(it)
            }
        }
    }

    override suspend fun requestProduct(checkoutProduct: CheckoutItem.Product.OneTime.Bulk): Either<NetworkFailure, List<ArtListResponse>> =
        try {
            // This when has no else branch, so it must cover every Bulk subtype. A new subtype
            // needs a branch here.
            when (checkoutProduct) {
                is CheckoutItem.Product.OneTime.Bulk.Sequence ->
                    sequenceApi.getPurchasedArts(checkoutProduct.sequenceId)
                is CheckoutItem.Product.OneTime.Bulk.Podcast ->
                    sequenceApi.getPurchasedPodcasts(checkoutProduct.podcastId)
            }.let {
                Either.Right(it.payload.data)
            }
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.analyzeError())
        }
}

// Builds an HTTP failure from the error body and headers of the failed response.
private fun HttpException.analyzeError(): NetworkFailure.HttpFailure {
    // The error body is read once and the same text is reused, both for parsing and as the raw
    // body stored in the failure.
    val errorBody = response()?.errorBody()?.string()
    val errorResponse = errorBody?.let { errorResponse(it) }
    return NetworkFailure.HttpFailure(
        this,
        errorResponse?.error,
        response()?.headers()?.toMap() ?: emptyMap(),
        errorResponse?.payload,
        errorBody,
    )
}
