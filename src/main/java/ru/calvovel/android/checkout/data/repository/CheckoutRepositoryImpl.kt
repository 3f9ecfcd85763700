/*
 * Implements the checkout repository using a network API, the device's package manager and
 * WorkManager. getUserArtId wraps a single API call and turns IO and HTTP exceptions into
 * NetworkFailure values inside an Either; it then reshapes a successful payload into a map. The
 * installed-app check combines a package lookup with the current currency from CurrencyProvider.
 * sendPurchaseCompleteAnalytic packs the purchase details into WorkManager input data and enqueues
 * PurchaseCompleteAnalyticsWorker as unique work per item, so the caller does not wait for the
 * analytics to be sent.
 */
package ru.calvovel.android.checkout.data.repository

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.checkout.di.providers.CurrencyProvider
import ru.calvovel.android.checkout.domain.repository.CheckoutRepository
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.isAppInstalled
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.art.UserArtIdResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

@StabilityInferred(parameters = 0)
class CheckoutRepositoryImpl(
    private val context: Context,
    private val myBooksApi: MyBooksApi,
    private val currencyProvider: CurrencyProvider,
) : CheckoutRepository {

    companion object {
        /**
         * Prefix of the unique work name; the item id is appended to it, so each item gets its own
         * unique work.
         */
        const val WORK_NAME_ANALYTICS_COMPLETE = "PurchaseCompleteAnalyticsWorker"
    }

    override suspend fun getUserArtId(artIds: List<Long>): Either<NetworkFailure, Map<Long, Long>> {
        // IOException becomes NoConnection and HttpException becomes HttpFailure; any other
        // exception propagates to the caller.
        val result: Either<NetworkFailure, UserArtIdResponse> = try {
            Either.Right(myBooksApi.getUserArtId(artIds))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // Reads the error body once into a string so the same text is both parsed and kept
            // raw; it is null when there is no response or no body.
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody,
                )
            )
        }
        // Failures pass through unchanged; on success each entry maps artId to id, and duplicate
        // artIds keep the last entry, e.g. (5→10),(5→12) gives {5=12}.
        return result.map { response ->
            response.payload.data.associate { it.artId to it.id }
        }
    }

    override fun isSberbankOnlineAppInstalled(): Boolean {
        val isAppInstalled =
            context.packageManager.isAppInstalled("ru.sberbankmobile")
        // True only when the package is found and the currency code is the ruble code; if either
        // check fails, the result is false.
        return isAppInstalled && currencyProvider.getCurrency().currencyCode == "RUB"
    }

    override fun sendPurchaseCompleteAnalytic(
        notifyIds: List<Long>,
        orderIds: Map<Long, Long>,
        itemId: Long,
        userId: Long,
        purchaseItemType: PurchaseItemType,
        analyticAdditionalInfo: PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo
    ) {
        // The worker must read these exact keys; the additional info is added afterwards, so any
        // of its keys that match a key above overwrite that value.
        val inputData = Data.Builder()
            .putAll(
                workDataOf(
                    "notify_ids" to notifyIds.toLongArray(),
                    "order_ids" to with(PurchaseCompleteAnalyticsWorker) { orderIds.serialize() },
                    "item_id" to itemId,
                    "user_id" to userId,
                    "purchase_item_type" to purchaseItemType.name
                )
            )
            .putAll(with(PurchaseCompleteAnalyticsWorker) { analyticAdditionalInfo.serialize() })
            .build()

        val request = OneTimeWorkRequestBuilder<PurchaseCompleteAnalyticsWorker>()
            .setInputData(inputData)
            .build()

        // With KEEP, if work with this name is still pending or running the new request is
        // dropped; for example, item 42 yields the name PurchaseCompleteAnalyticsWorker42.
        WorkManager.getInstance(context)
            .beginUniqueWork("$WORK_NAME_ANALYTICS_COMPLETE$itemId", ExistingWorkPolicy.KEEP, request)
            .enqueue()
    }
}
