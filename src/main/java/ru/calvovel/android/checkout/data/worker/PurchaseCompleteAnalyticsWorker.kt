/*
 * Logs purchase-completion analytics as a WorkManager coroutine job, reading item id, user id,
 * notify ids, purchase item type, a JSON order-id map and a JSON-encoded AnalyticAdditionalInfo
 * from its input Data. doWork decodes these, then uses a RetryTask to ask CheckoutRepository for
 * an id map for the notify ids. It passes either that map or the decoded order ids to
 * logPurchaseCompletion, which sends the payment event plus extra tracking chosen by the
 * additional-info variant. Companion helpers encode and decode the map and the info, so callers
 * can build input Data that matches what doWork reads.
 */
package ru.calvovel.android.checkout.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.checkout.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.utils.RetryTask
import ru.calvovel.android.checkout.utils.toLongSparseArray
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger

class PurchaseCompleteAnalyticsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val logger: Logger by inject()

    private val analytics: AppAnalytics by inject()

    private val timeProvider: CurrentTimeProvider by inject()
    private val checkoutRepository: CheckoutRepository by inject()

    /**
     * Missing ids default to -1 and are still sent to analytics as -1.
     */
    private val itemId = inputData.getLong(ITEM_ID_KEY, -1)
    private val userId = inputData.getLong(USER_ID_KEY, -1)
    /**
     * An absent array becomes an empty list, which is still passed to getUserArtId.
     */
    private val notifyIds = inputData.getLongArray(NOTIFY_IDS_KEY)?.toList() ?: emptyList()

    private val diInitializer: DiInitializer by inject()

    /**
     * An absent value becomes an empty string, which makes valueOf throw in doWork, so the work
     * fails.
     */
    private val purchaseItemType = inputData.getString(PURCHASE_ITEM_TYPE_KEY) ?: ""

    private fun logPurchaseCompletion(
        orderIds: Map<Long, Long>,
        purchaseItemType: PurchaseItemType,
        additionalInfo: AnalyticAdditionalInfo
    ) {
        // The order id is looked up by this worker's item id in whichever map doWork chose,
        // falling back to -1 when the item is not a key.
        val orderId = orderIds[itemId] ?: -1L
        analytics.logPaymentCompleted(itemId, orderId, purchaseItemType, userId)
        when (additionalInfo) {
            is AnalyticAdditionalInfo.Art -> {
                analytics.trackPurchaseSuccessPpd(
                    userId,
                    additionalInfo.analyticPurchaseItem
                )
            }

            // For None, only the payment-completed event above is sent.
            AnalyticAdditionalInfo.None -> {}
            is AnalyticAdditionalInfo.Bulk -> {
                // For Bulk, the whole map is converted for sequence tracking, not just the entry
                // for itemId.
                val orderItems = orderIds.toLongSparseArray()
                val analyticPurchaseItem = additionalInfo.analyticPurchaseItem
                analytics.trackSequencePurchaseSuccess(
                    itemId,
                    orderItems,
                    analyticPurchaseItem,
                    analytics.getPaymentType(itemId),
                    userId
                )
                analytics.trackPurchaseSuccessPpd(
                    userId,
                    analyticPurchaseItem
                )
            }
        }
    }

    override suspend fun doWork(): Result {
        // Runs before any other injected property is read, because Koin's inject resolves lazily
        // on first access.
        diInitializer.initDi(this::class.java)

        val orderIds = inputData.toBasketIds()
        val additionalInfo = inputData.deserializeFromAnalyticAdditionalInfo()
        // An invalid type ends the work before the other inputs are checked, and failure is final
        // rather than retried.
        val purchaseItemType = try {
            PurchaseItemType.valueOf(purchaseItemType)
        } catch (e: IllegalArgumentException) {
            logger.e("$TAG Invalid fetching PurchaseItemType : $purchaseItemType $e")
            return Result.failure()
        }

        // Missing or undecodable order ids or additional info also end the work with a final
        // failure.
        if (additionalInfo == null || orderIds == null) {
            return Result.failure()
        }

        // rightOrNull turns a repository error into an empty map, so errors and empty results are
        // both retried, every 60 s until 120 s have passed by timeProvider's clock.
        val task = RetryTask(
            task = {
                checkoutRepository.getUserArtId(notifyIds).rightOrNull() ?: emptyMap()
            },
            retryPredicate = { it.isEmpty() },
            retryIntervalMs = 60_000L,
            maxTimeMs = 120_000L,
            currentTimeProvider = timeProvider
        )

        // A Right result supplies the repository map, and a Left falls back to the order ids from
        // input; either way the work then reports success.
        when (val result = task.run()) {
            is Either.Left -> logPurchaseCompletion(orderIds, purchaseItemType, additionalInfo)
            is Either.Right -> logPurchaseCompletion(
                result.value,
                purchaseItemType,
                additionalInfo
            )
        }

        return Result.success()
    }

    /**
     * Encoding through the sealed type adds a type discriminator to the JSON, which lets decoding
     * pick None, Bulk or Art.
     */
    @Serializable
    sealed interface AnalyticAdditionalInfo {
        @Serializable
        data object None : AnalyticAdditionalInfo

        @Serializable
        class Bulk(
            val analyticPurchaseItem: AnalyticPurchaseItem.OneTime.Bulk
        ) : AnalyticAdditionalInfo

        @Serializable
        class Art(
            val analyticPurchaseItem: AnalyticPurchaseItem.OneTime.Art
        ) : AnalyticAdditionalInfo
    }

    companion object {
        const val MAX_RETRY_COUNT = 2
        const val TAG = "PurchaseCompleteAnalyticsWorker"

        const val ORDER_IDS_KEY = "order_ids"
        const val ITEM_ID_KEY = "item_id"
        const val USER_ID_KEY = "user_id"
        const val NOTIFY_IDS_KEY = "notify_ids"
        const val PURCHASE_ITEM_TYPE_KEY = "purchase_item_type"
        /**
         * Reads the same key that serialize writes; malformed JSON yields null instead of
         * throwing.
         */
        fun Data.deserializeFromAnalyticAdditionalInfo(): AnalyticAdditionalInfo? = getString(
            "analytic_additional_info_item_key"
        )?.let { saved ->
            runCatching {
                Json.decodeFromString<AnalyticAdditionalInfo>(saved)
            }.getOrNull()
        }

        /**
         * The returned Data holds only this one key, so the caller must merge it with the other
         * input values.
         */
        fun AnalyticAdditionalInfo.serialize(): Data {
            val stringData =
                Json.encodeToString<AnalyticAdditionalInfo>(
                    this
                )
            return Data
                .Builder()
                .putString("analytic_additional_info_item_key", stringData)
                .build()
        }

        /**
         * JSON object keys are strings, so they are parsed back to Long, e.g. {"5":12} becomes 5L
         * to 12L; a non-numeric key makes runCatching return null.
         */
        fun Data.toBasketIds(): Map<Long, Long>? {
            return getString(ORDER_IDS_KEY)?.let { ids ->
                runCatching {
                    Json.decodeFromString<Map<String, Long>>(ids).mapKeys { it.key.toLong() }
                }.getOrNull()
            }
        }

        /**
         * Inverse of toBasketIds: 5L to 12L becomes {"5":12}, meant for storage under
         * ORDER_IDS_KEY.
         */
        fun Map<Long, Long>.serialize(): String {
            val mapToSerialize =
                mapKeys { key -> key.key.toString() }
            return Json.encodeToString(mapToSerialize)
        }
    }
}
