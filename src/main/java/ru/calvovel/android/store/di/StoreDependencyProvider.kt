/*
 * Declares what the store screens need from the host app, so that the store module holds no direct
 * references to the app. This covers book actions, price text, reading progress, subscription
 * checks and banners, and switching to the reading or listening app. Callers use only the
 * contract. The implementation behind it supplies the behaviour.
 */
package ru.calvovel.android.store.di

import android.content.Context
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.SubscriptionTele
import ru.calvovel.android.store.listeners.PartnerNameClickListener

interface StoreDependencyProvider {

    fun canGetAsGift(book: BookMainInfo): Boolean

    fun getFormattedPrice(text: String, book: BookMainInfo, context: Context): CharSequence

    fun cancelRequest(book: BookMainInfo)

    fun requestBook(book: BookMainInfo)

    fun takeBook(book: BookMainInfo)

    fun downloadBook(book: BookMainInfo)

    fun openBook(book: BookMainInfo)

    fun runRead(context: Context)

    fun runListen(context: Context)

    fun switchPostponeStatus(book: BookMainInfo)

    /**
     * Looks up progress by hub id and returns a pair of Long values, or null when there is none.
     */
    fun getProgressForBook(hubId: Long): Map.Entry<Long, Long>?

    fun executeSubscriptionAction(
        subscriptionDomainNotRenewedAction: () -> Unit,
        notSubscriptionDomainAction: () -> Unit,
        subscriptionDomainValidSubscriptionAction: () -> Unit,
        subscriptionType: String,
        onboardingStep: Int = -1
    )

    /**
     * Runs exactly one of the three callbacks, whichever matches the user's subscription state for
     * the given subscription type. onboardingStep defaults to -1 when the caller gives none.
     */
    fun updateUserSubscriptionDontRemindStatusIfNeeded()

    fun showChooseSubscriptionProvider(listener: PartnerNameClickListener?, subscrs: ArrayList<SubscriptionTele>?)

    fun showLitresSubscriptionBanner(): Boolean

    fun showSubscriptionBanner(): Boolean

    val isSubscriptionNotValid: Boolean

    val isSubscriptionDomain: Boolean

    fun openFourBookDialog()

    fun needToShowPromo(): Boolean

    fun getSubscriptionUiConfig(context: Context): SubscriptionUiConfig

    val preorderCollectionId: Long

}
