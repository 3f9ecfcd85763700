package ru.calvovel.android.managers.di

import ru.calvovel.android.core.models.PublicUser
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.subscription.data.SubscriptionConsts

interface ManagersDependencyProvider {
    /**
     * Implemented outside this module so managers can reach app-level features without depending
     * on them.
     */
    suspend fun increaseOrDecreaseSelveNix(progress: Int, bookId: Long)
    fun showSubscribeOnUserDialog(
        publicUser: PublicUser,
        onSuccess: ((PublicUser) -> Unit),
        onFail: ((String, Int) -> Int)
    )

    fun postponeBookIfPossible(book: BookInfoDomain)

    /**
     * Asks the user to turn notifications on (release and draft subscriptions need them).
     */
    fun showNotificationEnabledDialog()

    /**
     * Id of the subscription's "We have what to choose" collection (CollectionManager caches it).
     */
    fun getSubscriptionCollectionId(): Long = SubscriptionConsts.recommendationsCollectionId
}
