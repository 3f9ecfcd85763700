/*
 * Runs the follow-up work after a purchase completes. The product overload unpacks a checkout into
 * item, user, notify ids, order ids and analytics info. The other overload launches one coroutine
 * on the application scope with the IO dispatcher. That coroutine looks up basket ids, closes the
 * progress dialog, updates downloaded books, refreshes the user and subscriptions and the
 * fourth-book offer cache, clears items in progress, and then notifies delegates on the UI
 * dispatcher. Analytics come last, and which path they take depends on whether any basket ids were
 * found.
 */
package ru.calvovel.android.checkout.core.domain.scenario.notify.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.subscription.UpdateUserSubscriptionsScenario
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.domain.model.desiredProduct
import ru.calvovel.android.checkout.core.domain.model.notifyIds
import ru.calvovel.android.checkout.core.domain.model.purchaseItemType
import ru.calvovel.android.checkout.core.domain.model.toAnalyticAdditionalInfo
import ru.calvovel.android.checkout.core.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.core.domain.usecase.notify.UpdateDownloadedBooksUseCase
import ru.calvovel.android.checkout.utils.toLongSparseArray
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchases.common.domain.usecase.RemoveItemInProgressUseCase
import ru.calvovel.android.purchases.pendingorders.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase

/**
 * applicationScope defaults to GlobalScope, which is tied to no lifecycle, so the launched work
 * keeps running after the caller is gone.
 */
class NotifyPurchaseCompleteScenario(
    private val appAnalytics: AppAnalytics,
    private val purchaseUiManager: PurchaseUiManager,
    private val removeItemInProgressUseCase: RemoveItemInProgressUseCase,
    private val wrapper: PurchaseNotifyDelegatesWrapper,
    private val getPurchasedBooksUseCase: GetPurchasedBooksUseCase,
    private val updateDownloadedBooksUseCase: UpdateDownloadedBooksUseCase,
    private val refreshUserScenario: RefreshUserScenario,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserSubscriptionsScenario: UpdateUserSubscriptionsScenario,
    private val defaultDataCollector: DefaultDataCollector,
    private val applicationScope: CoroutineScope = GlobalScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val checkoutRepository: CheckoutRepository,
    private val refreshFourthBookOfferCacheUseCase: RefreshFourthBookOfferCacheUseCase
) {

    operator fun invoke(
        checkoutSum: CheckoutSum.Product,
        basketIds: Map<Long, Long>
    ) {
        val checkoutItem = checkoutSum.checkoutItem
        // Takes the first basket value in the map's iteration order, so {5 to 900} gives "900". An
        // empty map gives null.
        val orderId = basketIds.values.firstOrNull()?.toString()
        // notifyIds comes from the checkout item here, so the single-item default of the other
        // overload is not used on this path.
        invoke(
            itemId = checkoutItem.desiredProduct.itemId(),
            userId = checkoutSum.userPaymentInfo.userId,
            notifyIds = checkoutItem.notifyIds,
            orderIds = basketIds,
            purchaseItemType = checkoutItem.purchaseItemType,
            analyticAdditionalInfo = checkoutItem.toAnalyticAdditionalInfo(orderId)
        )
    }

    /**
     * Returns as soon as the coroutine is launched. The caller gets no result and sees no
     * exception from the work inside.
     */
    operator fun invoke(
        itemId: Long,
        userId: Long,
        notifyIds: List<Long> = listOf(itemId),
        orderIds: Map<Long, Long>,
        purchaseItemType: PurchaseItemType,
        analyticAdditionalInfo: PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo
    ) {
        applicationScope.launch(coroutineDispatcherProvider.io()) {
            // A failed lookup is treated the same as finding no ids. The empty map later sends
            // analytics through the repository instead of logging them directly.
            val userArtIds = checkoutRepository.getUserArtId(notifyIds).rightOrNull() ?: emptyMap()
            purchaseUiManager.closeProgressDialog()

            val purchasedBooks = getPurchasedBooksUseCase(notifyIds)
            updateDownloadedBooksUseCase(purchasedBooks)
            purchaseUiManager.tryOpenRegisterDialog()

            // The stored user is read before the refresh, so the old user can be passed to the
            // subscription update along with the new subscriptions. If the refresh returns null or
            // fails, or no user was stored, subscriptions are left alone.
            val user = getUserUseCase()
            refreshUserScenario()
                ?.rightOrNull()
                ?.let { newUser ->
                    if (user != null) {
                        updateUserSubscriptionsScenario(
                            user,
                            newUser.operatorSubscriptions
                        )
                        defaultDataCollector.updateSubscription()
                    }
                }
            refreshFourthBookOfferCacheUseCase()

            // The delegates are pruned with removeNulled before the loop, so only the remaining
            // ones receive callbacks.
            val delegates = wrapper.delegates.also { it.removeNulled() }

            // Runs after the user and cache refreshes and before any delegate is notified.
            removeItemInProgressUseCase(notifyIds)

            withContext(coroutineDispatcherProvider.ui()) {
                // Every notify id goes to every delegate, so two ids and three delegates give six
                // onPurchaseComplete calls, all on the UI dispatcher.
                notifyIds.forEach { notifyId ->
                    delegates.forAllDo {
                        it.onPurchaseComplete(notifyId, purchaseItemType)
                    }
                }
            }

            if (userArtIds.isEmpty()) {
                checkoutRepository.sendPurchaseCompleteAnalytic(
                    notifyIds = notifyIds,
                    orderIds = orderIds,
                    itemId = itemId,
                    userId = userId,
                    purchaseItemType = purchaseItemType,
                    analyticAdditionalInfo = analyticAdditionalInfo
                )
            } else {
                appAnalytics.logPaymentCompleted(
                    id = itemId,
                    basketId = userArtIds[itemId] ?: -1,
                    itemType = purchaseItemType,
                    userId = userId
                )
                // Only a Bulk purchase also tracks a sequence purchase, passing all looked-up
                // basket ids as a sparse array. The None case logs nothing more.
                when (analyticAdditionalInfo) {
                    is PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Bulk -> {
                        appAnalytics.trackSequencePurchaseSuccess(
                            itemId = itemId,
                            basketIds = userArtIds.toLongSparseArray(),
                            item = analyticAdditionalInfo.analyticPurchaseItem,
                            paymentType = appAnalytics.getPaymentType(bookId = itemId),
                            userId = userId
                        )
                    }
                    PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None -> {}
                    // A single art is not a sequence purchase either.
                    is PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.Art -> {}
                }
            }
        }
    }

}
