/*
 * Answers operator subscription questions: whether a valid one exists for a source type, whether a
 * book is available through one, and which subscription to return.
 */
package ru.calvovel.android.commons.di

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription

interface SubscriptionHelperWrapper {
    fun hasValidOperatorSubscription(sourceType: String): Boolean
    fun checkUserForOperatorSubscription(sourceType: String)
    /**
     * These overloads check either a raw availability value or a whole book.
     */
    fun isBookAvailableByOperatorSubscription(availBySubscr: Int): Boolean
    fun isBookAvailableByOperatorSubscription(book: BookInfoDomain): Boolean
    fun getLitresSubscription(shouldBeActive: Boolean): OperatorSubscription?
}
