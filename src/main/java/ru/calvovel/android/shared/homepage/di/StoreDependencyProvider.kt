/*
 * Declares the store operations the homepage depends on: subscription checks and dialogs, book
 * download, request, cancel and postpone actions, price formatting and progress lookup, with no
 * state or call order of its own.
 */
package ru.calvovel.android.shared.homepage.di

import android.content.Context
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig
import ru.calvovel.android.subscription.operator.PartnerSubscriptionClickListener

interface StoreDependencyProvider {
    fun openBookFromUpsell(book: BookInfoDomain)

    fun isSubscriptionNotValid(): Boolean

    fun showChooseSubscriptionProvider(
        listener: PartnerSubscriptionClickListener?,
        subscrs: List<OperatorSubscription>?
    )

    /**
     * Takes one callback per subscription outcome; the implementation decides which of them runs
     * for the given subscriptionType.
     */
    fun executeSubscriptionAction(
        subscriptionDomainNotRenewedAction: () -> Unit,
        notSubscriptionDomainAction: () -> Unit,
        subscriptionDomainValidSubscriptionAction: () -> Unit,
        subscriptionType: String
    )

    fun getSubscriptionUiConfig(operatorSubscription: OperatorSubscription?): SubscriptionUiConfig

    fun downloadBook(book: BookInfoDomain)

    fun requestBook(book: BookInfoDomain)

    fun cancelRequest(book: BookInfoDomain)

    fun switchPostponeStatus(book: BookInfoDomain)

    fun getFormattedPrice(text: String, book: BookInfoDomain, context: Context): CharSequence

    /**
     * A null result means no progress entry is available for that hubId.
     */
    fun getProgressForBook(hubId: Long): Map.Entry<Long, Long>?
}
