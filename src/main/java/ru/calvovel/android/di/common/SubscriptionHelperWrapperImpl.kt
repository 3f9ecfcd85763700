/*
 * Adapts the static OperatorSubscriptionHelper to the SubscriptionHelperWrapper interface. The
 * user for the check is taken from the injected AccountProvider, and the remaining calls forward
 * their arguments or fixed values.
 */
package ru.calvovel.android.di.common

import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper

class SubscriptionHelperWrapperImpl(
    private val accountProvider: AccountProvider
): SubscriptionHelperWrapper {
    override fun checkUserForOperatorSubscription(sourceType: String) {
        // The user is fetched fresh from the account provider on each call and passed with the
        // source type.
        OperatorSubscriptionHelper.checkUserForOperatorSubscription(
            accountProvider.getUser(),
            sourceType
        )
    }

    /**
     * Unlike the check above, no user is passed, and the two boolean arguments are fixed as true.
     */
    override fun hasValidOperatorSubscription(sourceType: String): Boolean {
        return OperatorSubscriptionHelper.doesUserHaveOperatorSubscription(
            sourceType,
            true,
            true
        )
    }

    /**
     * The two overloads accept either the raw availability value or a whole book model. Both defer
     * entirely to the helper.
     */
    override fun isBookAvailableByOperatorSubscription(availBySubscr: Int): Boolean {
        return OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(availBySubscr)
    }

    override fun isBookAvailableByOperatorSubscription(book: BookInfoDomain): Boolean {
        return OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(book)
    }

    /**
     * The lookup uses a single-element list holding the literal identifier, and shouldBeActive is
     * passed through unchanged.
     */
    override fun getLitresSubscription(shouldBeActive: Boolean): OperatorSubscription? {
        return OperatorSubscriptionHelper.getSpecificSubscription(
            listOf("litres"),
            shouldBeActive
        )
    }
}
