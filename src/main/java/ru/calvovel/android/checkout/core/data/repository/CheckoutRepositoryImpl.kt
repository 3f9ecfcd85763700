/*
 * Fetches per-user ids for a list of art ids from the API and turns IO and HTTP failures into
 * Either.Left values. It also schedules a one-time WorkManager job that sends purchase-complete
 * analytics. The network call runs in the caller's coroutine, while the analytics method only
 * builds input data and enqueues unique work keyed by item id, returning before the job runs.
 */
package ru.calvovel.android.checkout.core.data.repository

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.checkout.core.domain.repository.CheckoutRepository
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class CheckoutRepositoryImpl(
    private val context: Context,
    private val myBooksApi: MyBooksApi,
) : CheckoutRepository {

    override suspend fun getUserArtId(artIds: List<Long>): Either<NetworkFailure, Map<Long, Long>> {
        return try {
            // Maps each record's artId to its id; when two records share an artId, associate keeps
            // the last one.
            val map = myBooksApi.getUserArtId(artIds).payload.data.associate {
                it.artId to it.id
            }
            Either.Right(map)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException subtype, so it still becomes
            // NoConnection but is also logged as a warning through a Logger fetched from Koin.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(
                NetworkFailure.NoConnection(e)
            )
        } catch (e: HttpException) {
            // When the response or its body is absent, error and payload end up null and headers
            // fall back to an empty map.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse: ErrorResponse? = errorBody?.let { errorResponse(it) }
            val error = errorResponse?.error
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            val payload = errorResponse?.payload
            Either.Left(
                NetworkFailure.HttpFailure(e, error, headers, payload, errorBody)
            )
        }
    }

    override fun sendPurchaseCompleteAnalytic(
        notifyIds: List<Long>,
        orderIds: Map<Long, Long>,
        itemId: Long,
        userId: Long,
        purchaseItemType: PurchaseItemType,
        analyticAdditionalInfo: PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo
    ) {
        // WorkManager Data holds only primitives, strings and arrays, so the order-id map and the
        // additional info go through the worker's serialize helpers.
        val data = Data.Builder()
            .putAll(
                workDataOf(
                    "notify_ids" to notifyIds.toLongArray(),
                    "order_ids" to with(PurchaseCompleteAnalyticsWorker) { orderIds.serialize() },
                    "item_id" to itemId,
                    "user_id" to userId,
                    "purchase_item_type" to purchaseItemType.name,
                )
            )
            .putAll(with(PurchaseCompleteAnalyticsWorker) { analyticAdditionalInfo.serialize() })
            .build()

        val worker: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<PurchaseCompleteAnalyticsWorker>()
                .setInputData(data)
                .build()

        // The unique name is the item id plus a suffix, for example
        // "42PurchaseCompleteAnalyticsWorker". With KEEP, a repeat call for the same item while
        // earlier work is still unfinished is ignored.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                itemId.toString() + "PurchaseCompleteAnalyticsWorker",
                ExistingWorkPolicy.KEEP,
                worker
            )
            .enqueue()
    }
}
