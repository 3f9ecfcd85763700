/*
 * Declares the operations the store screens need from outside. These cover subscription validity
 * and UI config, and subscription-dependent action dispatch. They also cover book request, cancel,
 * postpone and download, reading progress, price formatting, and showing a subscription provider
 * picker.
 */
package ru.calvovel.android.store.shared.providers

import android.content.Context

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface StoreDependencyProvider {
    fun isSubscriptionNotValid(): Boolean
    fun getSubscriptionUiConfig(operatorSubscription: OperatorSubscription?): SubscriptionUiConfig
    /**
     * Takes three alternative actions, and the implementation picks which to run based on
     * subscriptionType and its own subscription state.
     */
    fun executeSubscriptionAction(
        subscriptionDomainNotRenewedAction: () -> Unit,
        notSubscriptionDomainAction: () -> Unit,
        subscriptionDomainValidSubscriptionAction: () -> Unit,
        subscriptionType: String
    )

    /**
     * The nullable entry lets an implementation report that no progress exists for the given hub
     * id.
     */
    fun getProgressForBook(hubId: Long): Map.Entry<Long, Long>?
    fun getFormattedPrice(text: String, book: BookInfoDomain, context: Context): CharSequence
    fun requestBook(book: BookInfoDomain)
    fun cancelRequest(book: BookInfoDomain)
    fun switchPostponeStatus(book: BookInfoDomain)
    fun downloadBook(book: BookInfoDomain)
    /**
     * Both the listener and the subscription list are nullable, so a picker may be shown with no
     * click listener or no list.
     */
    fun showChooseSubscriptionProvider(
        listener: PartnerSubscriptionClickListener?,
        subscrs: List<OperatorSubscription>?
    )

    fun openBookFromUpsell(book: BookInfoDomain)
}
