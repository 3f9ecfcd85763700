/*
 * Runs the after-payment pipeline for a completed purchase in a single coroutine launched on the
 * application scope, so callers return at once. The CheckoutSum overload derives the ids, item
 * type and PurchaseItem from the checkout item and forwards them to the main overload. The
 * pipeline then runs in order: it logs analytics, closes the progress dialog and stores the
 * purchased books. It then offers registration, refreshes the user, subscriptions and offers, and
 * clears in-progress items. Last, it notifies delegates on the UI dispatcher and tracks bulk
 * purchases.
 */
package ru.calvovel.android.checkout.notify.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.subscription.UpdateUserSubscriptionsScenario
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.getDesiredProductId
import ru.calvovel.android.checkout.domain.model.getPurchaseItemType
import ru.calvovel.android.checkout.domain.toPurchaseItem
import ru.calvovel.android.checkout.notify.getNotifyIds
import ru.calvovel.android.checkout.notify.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.checkout.notify.usecase.UpdateDownloadedBooksUseCase
import ru.calvovel.android.checkout.utils.toLongSparseArray
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchasecommon.domain.usecase.RemoveItemInProgressUseCase

/**
 * @param applicationScope - by default the work is launched in GlobalScope
 */
public class NotifyPurchaseCompleteScenario(
    private val analytics: AppAnalytics,
    private val purchaseUiManager: PurchaseUiManager,
    private val removeItemInProgressUseCase: RemoveItemInProgressUseCase,
    private val notifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val getPurchasedBooksUseCase: GetPurchasedBooksUseCase,
    private val updateDownloadedBooksUseCase: UpdateDownloadedBooksUseCase,
    private val refreshUserScenario: RefreshUserScenario,
    private val offersManager: LTOffersManager,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserSubscriptionsScenario: UpdateUserSubscriptionsScenario,
    private val defaultDataCollector: DefaultDataCollector,
    private val applicationScope: CoroutineScope = GlobalScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    /**
     * Takes the desired product id, the payer's user id and the notify ids from the checkout item,
     * and passes basketIds through unchanged.
     */
    public operator fun invoke(
        checkoutSum: CheckoutSum.Product,
        basketIds: Map<Long, Long>
    ) {
        val purchaseItemId = checkoutSum.checkoutItem.getDesiredProductId()
        val userId = checkoutSum.userPaymentInfo.userId;

        invoke(
            itemId = purchaseItemId,
            userId = userId,
            notifyIds = checkoutSum.checkoutItem.getNotifyIds(),
            basketIds = basketIds,
            purchaseItemType = checkoutSum.checkoutItem.getPurchaseItemType(),
            purchaseItem = checkoutSum.checkoutItem.toPurchaseItem()
        )
    }

    /**
     * basketIds maps an item id to its order id. When notifyIds is omitted, only itemId itself is
     * processed.
     */
    public operator fun invoke(
        itemId: Long,
        userId: Long,
        notifyIds: List<Long> = listOf(itemId),
        basketIds: Map<Long, Long>,
        purchaseItemType: PurchaseItemType,
        purchaseItem: PurchaseItem
    ) {
        // The work runs on the IO dispatcher. The order id is looked up by itemId and falls back
        // to -1: with basketIds {42 to 7}, item 42 logs order 7 and item 5 logs -1.
        applicationScope.launch(coroutineDispatcherProvider.io()) {
            //Отправка аналитики
            analytics.logPaymentCompleted(
                itemId = itemId,
                orderId = basketIds[itemId] ?: -1,
                itemType = purchaseItemType,
                userSuccess = userId
            )

            purchaseUiManager.closeProgressDialog()

            //Загрузка книг
            val purchasedBooks = getPurchasedBooksUseCase(notifyIds)
            // Books are requested for all notify ids, which for a bulk product include every
            // bundled book id.
            updateDownloadedBooksUseCase(purchasedBooks)

            purchaseUiManager.tryOpenRegisterDialog()

            //Запрос пользователя для понимания, была ли обновлена подписка в покупке
            val oldUser = getUserUseCase()
            // The stored user is read before the refresh so the old user can be paired with the
            // refreshed subscription list. A null or non-right refresh result yields null.
            val newUser = refreshUserScenario()?.rightOrNull()

            // Subscriptions and analytics are updated only when both users exist; otherwise the
            // pipeline skips ahead to the offers refresh.
            if (oldUser != null && newUser != null) {
                //Обновляем подписки пользователя
                updateUserSubscriptionsScenario(
                    user = oldUser,
                    subscriptions = newUser.operatorSubscriptions
                )

                //Обновляем подписки в аналитике
                defaultDataCollector.updateSubscription()
            }

            //Обновляем инфо о предложениях
            offersManager.refresh(force = true)

            //Уведомляем подписчиков
            val delegates = notifyDelegatesWrapper.getDelegates()
            delegates.removeNulled()
            // In-progress state for the notify ids is removed before any delegate is notified.
            removeItemInProgressUseCase(purchasedItemIds = notifyIds)

            // Each notify id triggers one forAllDo pass on the UI dispatcher, so three ids notify
            // every delegate three times; execution then returns to IO.
            withContext(coroutineDispatcherProvider.ui()) {
                notifyIds.forEach { itemId ->
                    delegates.forAllDo(
                        action = NotifyDelegateAction(
                            purchasedItemId = itemId,
                            purchaseItemType = purchaseItemType
                        )
                    )
                }
            }

            // Only bulk purchases get sequence analytics, which take the whole basket map as a
            // LongSparseArray.
            if (purchaseItem.isBulk) {
                val longSparseValues = basketIds.toLongSparseArray()

                analytics.trackSequencePurchaseSuccess(
                    itemId = itemId,
                    orderMap = longSparseValues,
                    purchaseItem = purchaseItem,
                    isPodcast = purchaseItem.isPodcast,
                    paymentType = analytics.getPaymentType(itemId),
                    userId = userId
                )
            }
        }
    }
}
