/*
 * Finishes the app-side work after a purchase succeeds, in one coroutine launched on the
 * application scope with the IO dispatcher. The coroutine looks up art ids, closes the progress
 * dialog, marks the purchased books as downloaded and may open the register dialog. It then
 * refreshes the user and their subscriptions and the fourth-book offer cache. Next it clears
 * in-progress items and notifies the registered delegates on the UI dispatcher. Finally it sends
 * purchase analytics through one of two paths. The product overload only maps a checkout into the
 * arguments of the general overload.
 */
package ru.calvovel.android.checkout.domain.scenario.notify.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.subscription.UpdateUserSubscriptionsScenario
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo
import ru.calvovel.android.checkout.domain.model.getDesiredProduct
import ru.calvovel.android.checkout.domain.model.getNotifyIds
import ru.calvovel.android.checkout.domain.model.getPurchaseItemType
import ru.calvovel.android.checkout.domain.model.toAnalyticAdditionalInfo
import ru.calvovel.android.checkout.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.domain.usecases.notify.GetPurchasedBooksUseCase
import ru.calvovel.android.checkout.domain.usecases.notify.UpdateDownloadedBooksUseCase
import ru.calvovel.android.checkout.utils.toLongSparseArray
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchasecommon.domain.usecase.RemoveItemInProgressUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase

class NotifyPurchaseCompleteScenario(
    private val analytics: AppAnalytics,
    private val purchaseUiManager: PurchaseUiManager,
    private val removeItemInProgressUseCase: RemoveItemInProgressUseCase,
    private val notifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val getPurchasedBooksUseCase: GetPurchasedBooksUseCase,
    private val updateDownloadedBooksUseCase: UpdateDownloadedBooksUseCase,
    private val refreshUserScenario: RefreshUserScenario,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserSubscriptionsScenario: UpdateUserSubscriptionsScenario,
    private val dataCollector: DefaultDataCollector,
    private val applicationScope: CoroutineScope = GlobalScope,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val checkoutRepository: CheckoutRepository,
    private val refreshFourthBookOfferCacheUseCase: RefreshFourthBookOfferCacheUseCase,
) {
    /**
     * The order id is the first value in basketIds' iteration order, or null when the map is
     * empty, in which case the analytic info gets a null order id string.
     */
    operator fun invoke(checkoutSum: CheckoutSum.Product, basketIds: Map<Long, Long>): Unit = with(checkoutSum) {
        val orderId = basketIds.values.firstOrNull()
        invoke(
            itemId = checkoutItem.getDesiredProduct().itemId(),
            userId = userPaymentInfo.userId,
            notifyIds = checkoutItem.getNotifyIds(),
            orderIds = basketIds,
            purchaseItemType = checkoutItem.getPurchaseItemType(),
            analyticAdditionalInfo = checkoutItem.toAnalyticAdditionalInfo(orderId?.toString())
        )
    }

    /**
     * notifyIds defaults to just the purchased item, so a single purchase notifies one id.
     */
    operator fun invoke(
        itemId: Long,
        userId: Long,
        notifyIds: List<Long> = listOf(itemId),
        orderIds: Map<Long, Long>,
        purchaseItemType: PurchaseItemType,
        analyticAdditionalInfo: PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo,
    ) {
        val dispatcher = dispatcherProvider.io()
        // The call returns at once and the work runs in applicationScope, which by default is
        // GlobalScope and so is not tied to the caller's lifecycle.
        applicationScope.launch(dispatcher) {
            // A failed or null lookup becomes an empty map, which later sends analytics through
            // the repository instead of logging it directly.
            val artIds = checkoutRepository.getUserArtId(notifyIds).rightOrNull() ?: emptyMap()
            purchaseUiManager.closeProgressDialog()
            val purchasedBooks = getPurchasedBooksUseCase(notifyIds)
            updateDownloadedBooksUseCase(purchasedBooks)
            purchaseUiManager.tryOpenRegisterDialog()

            // The user is read before the refresh, and subscriptions are updated only when the
            // refresh succeeds and a stored user existed; otherwise this step is skipped silently.
            val currentUser = getUserUseCase()
            refreshUserScenario()
                ?.rightOrNull()
                ?.let {
                    if (currentUser != null) {
                        updateUserSubscriptionsScenario(
                            currentUser,
                            it.operatorSubscriptions
                        )
                        dataCollector.updateSubscription()
                    }
                }

            refreshFourthBookOfferCacheUseCase()

            // Nulled delegates are dropped and the in-progress items are removed before any
            // delegate is told of the purchase.
            notifyDelegatesWrapper.delegates.apply {
                removeNulled()
                removeItemInProgressUseCase(notifyIds)

                // Delegate callbacks run on the UI dispatcher, once per notify id; for example,
                // ids [10, 11] produce two actions that share the same purchaseItemType.
                withContext(dispatcherProvider.ui()) {
                    notifyIds.forEach {
                        forAllDo(NotifyDelegateAction(it, purchaseItemType))
                    }
                }
            }
            // With no art ids, the repository is given every id so it can send the completion
            // analytic itself.
            if (artIds.isEmpty())
                checkoutRepository.sendPurchaseCompleteAnalytic(
                    notifyIds = notifyIds,
                    orderIds = orderIds,
                    itemId = itemId,
                    userId = userId,
                    purchaseItemType = purchaseItemType,
                    analyticAdditionalInfo = analyticAdditionalInfo,
                )
            else {
                // An item absent from artIds is logged with art id -1.
                val artId = artIds[itemId] ?: -1L
                analytics.logPaymentCompleted(itemId, artId, purchaseItemType, userId)
                // None logs only the payment; Bulk adds sequence tracking with the art ids as a
                // sparse array plus the PPD event; Art adds only the PPD event.
                when (analyticAdditionalInfo) {
                    is AnalyticAdditionalInfo.None -> Unit
                    is AnalyticAdditionalInfo.Bulk -> {
                        analytics.trackSequencePurchaseSuccess(
                            itemId = itemId,
                            basketIds = artIds.toLongSparseArray(),
                            item = analyticAdditionalInfo.analyticPurchaseItem,
                            paymentType = analytics.getPaymentType(itemId),
                            userId = userId
                        )
                        analytics.trackPurchaseSuccessPpd(
                            userId = userId,
                            analyticPurchaseItem = analyticAdditionalInfo.analyticPurchaseItem
                        )
                    }

                    is AnalyticAdditionalInfo.Art -> {
                        analytics.trackPurchaseSuccessPpd(
                            userId = userId,
                            analyticPurchaseItem = analyticAdditionalInfo.analyticPurchaseItem
                        )
                    }
                }

            }
        }
    }
}
