/*
 * Covers the subscription side: subscribing by class id, switching prolongation and awaiting
 * balance top-ups. It also loads the current subscription, answers promo and Belverex discount
 * lookups, and fetches the book lists tied to a subscription. Several actions are suspend
 * functions returning a nullable code or model, while activatePromoFromBanner returns an RxJava
 * Single instead. BelverexDelegate lets observers, added and removed through addDelegate and
 * removeDelegate, receive an updated subscription or a failure signal.
 */
package ru.calvovel.android.subscription.data

import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.subscription.data.models.BelverexDiscount
import ru.calvovel.android.subscription.data.models.LitresSubscription
import ru.calvovel.android.subscription.data.models.UserBalance

import rx.Single

interface LitresSubscriptionService {

    suspend fun subscribe(subscriptionClassId: Int): Int?

    suspend fun changeProlongation(offerId: Long, activate: Boolean): Int?

    suspend fun awaitTopUpUserBalance(orderId: String): UserBalance?

    fun shouldShowDialogTakeBook(): Boolean

    suspend fun loadLitresSubscription(): LitresSubscription?

    val litresSubscription: LitresSubscription?

    fun promoAvailable(): Boolean

    fun promoAvailableWithoutActivatedCoupon(): Boolean

    fun promoAvailableWithActivatedCoupon(): Boolean

    suspend fun skipSubscriptionInfo()

    fun activatePromoFromBanner(): Single<Any?>

    fun canSubscribeByUserBalance(price: Int): Boolean

    val isRecommendationBooksAvailable: Boolean

    fun hasSubscription(): Boolean

    val isSubscriptionBannersEnabled:Boolean

    fun syncSubscription()

    suspend fun subscriptionBookList(): List<BookMainInfo>?

    fun getBelverexDiscount(classId: Int): BelverexDiscount?

    val bestBelverexDiscount: BelverexDiscount?

    suspend fun requestBelverexBookCollection(): BookCollection?

    fun addDelegate(delegate: BelverexDelegate)

    /**
     * Pairs with addDelegate, so a delegate added there can be taken off the same service.
     */
    fun removeDelegate(delegate: BelverexDelegate)


    /**
     * onBelverexUpdated may receive null, so implementations must handle a missing subscription.
     */
    interface BelverexDelegate {
        fun onFailureUpdated()
        fun onBelverexUpdated(belverex: LitresSubscription?)
    }
}
