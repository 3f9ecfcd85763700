/*
 * Runs as a WorkManager coroutine job that reports a completed purchase to analytics. doWork reads
 * the item, user, item type, notify ids, the basket-to-order map and extra analytics info from its
 * input Data, then asks the checkout repository for user art ids through a RetryTask. If the task
 * returns Left, the basket map from input is used; if it returns Right, the fetched map is used.
 * Either way trackPurchaseCompleted logs the payment and, for Bulk info, a sequence purchase
 * event. The companion helpers write maps and AnalyticAdditionalInfo in the string form that
 * doWork later decodes, so the encoding and decoding keys must match.
 */
package ru.calvovel.android.checkout.core.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.checkout.core.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.utils.toLongSparseArray
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.requestorder.utils.RetryTask

class PurchaseCompleteAnalyticsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * These fields are read from inputData when the worker is built; a missing id becomes -1.
     */
    val itemId = inputData.getLong(ITEM_ID_KEY, -1)
    val userId = inputData.getLong(USER_ID_KEY, -1)
    /**
     * A missing array becomes an empty list, so the repository is then asked about no ids.
     */
    val notifyIds = inputData.getLongArray(NOTIFY_IDS_KEY)?.toList() ?: listOf()
    private val logger: Logger by inject()
    private val appAnalytics: AppAnalytics by inject()
    private val currentTimeProvider: CurrentTimeProvider by inject()
    private val checkoutRepository: CheckoutRepository by inject()
    /**
     * A missing type becomes an empty string, which PurchaseItemType.valueOf rejects, so doWork
     * returns failure.
     */
    val purchaseItemType = inputData.getString(PURCHASE_ITEM_TYPE_KEY) ?: ""
    private val diInitializer: DiInitializer by inject()

    private fun trackPurchaseCompleted(
        orderIdMap: Map<Long, Long>,
        itemType: PurchaseItemType,
        analyticAdditionalInfo: AnalyticAdditionalInfo
    ) {
        // The art id is looked up by itemId in whichever map doWork chose, falling back to -1 when
        // that map lacks the item.
        appAnalytics.logPaymentCompleted(
            itemId = itemId,
            artId = orderIdMap[itemId] ?: -1,
            itemType = itemType,
            userId = userId
        )
        when (analyticAdditionalInfo) {
            // The string is only a value that fills the exhaustive when; None adds no event beyond
            // the payment one.
            AnalyticAdditionalInfo.None -> "do nothing"
            is AnalyticAdditionalInfo.Bulk -> {

                appAnalytics.trackSequencePurchaseSuccess(
                    purchaseId = itemId,
                    analyticPurchases = orderIdMap.toLongSparseArray(),
                    item = analyticAdditionalInfo.analyticPurchaseItem,
                    filterType = appAnalytics.getPaymentType(itemId),
                    userId = userId
                )
            }
        }
    }

    override suspend fun doWork(): Result {
        // The inject delegates are lazy, so the logger, repository and analytics are first
        // resolved after this call.
        diInitializer.initDi(PurchaseCompleteAnalyticsWorker::class.java)

        val basketIdByOrderIds = inputData.toBasketIds()
        val additionalInfo = inputData.deserializeFromAnalyticAdditionalInfo()
        val itemType = try {
            PurchaseItemType.valueOf(purchaseItemType)
        } catch (e: IllegalArgumentException) {
            logger.e(
                "$TAG Invalid fetching PurchaseItemType : $purchaseItemType $e"
            )
            return Result.failure()
        }

        // This check runs after the item type check, so a bad type fails first even when both
        // inputs are missing.
        if (additionalInfo == null || basketIdByOrderIds == null) return Result.failure()

        // A repository Left becomes an empty map inside the block. The delays range from 60000 to
        // 120000 ms, and the condition is built from MAX_RETRY_COUNT.
        val getUserArtIdTask = RetryTask(
            block = { checkoutRepository.getUserArtId(notifyIds).rightOrNull() ?: mapOf() },
            condition = PurchaseCompleteAnalyticsWorkerDoWorkRetryTaskClosure2(MAX_RETRY_COUNT),
            initialDelayMs = 60 * 1000,
            maxDelayMs = 2 * 60 * 1000,
            currentTimeProvider = currentTimeProvider
        )
        // Both branches return success; they differ only in which order map feeds the analytics.
        return when (val taskResult = getUserArtIdTask.run()) {
            is Either.Left -> {
                trackPurchaseCompleted(
                    basketIdByOrderIds,
                    itemType,
                    additionalInfo
                )
                Result.success()
            }
            is Either.Right -> {

                trackPurchaseCompleted(
                    taskResult.value as Map<Long, Long>,
                    itemType,
                    additionalInfo
                )
                Result.success()
            }
        }
    }

    companion object {
        const val TAG = "PurchaseCompleteAnalyticsWorker"
        const val ITEM_ID_KEY = "item_id"
        const val USER_ID_KEY = "user_id"
        const val ORDER_IDS_KEY = "order_ids"

        /**
         * Item ids passed to the user art id request.
         * @see CheckoutRepository.getUserArtId
         */
        const val NOTIFY_IDS_KEY = "notify_ids"
        const val PURCHASE_ITEM_TYPE_KEY = "purchase_item_type"


        /**
         * The literal key must stay equal to the one read in
         * deserializeFromAnalyticAdditionalInfo.
         */
        fun AnalyticAdditionalInfo.serialize(): Data {
            val serializedAdditionalInfo = Json.encodeToString(this)
            return Data.Builder().putString(
                "analytic_additional_info_item_key", serializedAdditionalInfo
            ).build()
        }

        fun Data.deserializeFromAnalyticAdditionalInfo(): AnalyticAdditionalInfo? {
            val analyticAdditionalInfoString =
                getString("analytic_additional_info_item_key") ?: return null
            // A malformed payload yields null instead of throwing, and doWork then fails.
            return runCatching {
                Json.decodeFromString<AnalyticAdditionalInfo>(analyticAdditionalInfoString)
            }.getOrNull()
        }

        /**
         * Keys are written as strings and parsed back by toBasketIds, e.g. {5L to 7L} becomes
         * {"5":7} and decodes to {5 to 7}.
         */
        fun Map<Long, Long>.serialize(): String =
            Json.encodeToString(mapKeys { it.key.toString() })

        /**
         * Returns null when ORDER_IDS_KEY is absent, the JSON is invalid or a key is not a number.
         */
        fun Data.toBasketIds(): Map<Long, Long>? {
            val orderIdsString = getString(ORDER_IDS_KEY) ?: return null
            return runCatching {
                Json.decodeFromString<Map<String, Long>>(orderIdsString).mapKeys { it.key.toLong() }
            }.getOrNull()
        }

        const val MAX_RETRY_COUNT = 2
    }

    /**
     * Both subtypes are serializable, so the encoded variant decodes back to the same subtype.
     */
    @Serializable
    sealed interface AnalyticAdditionalInfo {
        @Serializable
        data object None : AnalyticAdditionalInfo

        @Serializable
        class Bulk(
            val analyticPurchaseItem: AnalyticPurchaseItem.OneTime.Bulk,
        ) : AnalyticAdditionalInfo
    }
}
