/*
 * Tells the slider when to hide its read-by-subscription option, which is exactly when the
 * operator subscription helper says not to show it for that book.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper

class SliderDependencyProviderImpl : SliderDependencyProvider {
    override fun shouldNotShowReadBySubscription(bookMainInfo: BookInfoDomain): Boolean {
        return !OperatorSubscriptionHelper.shouldShowReadByOperatorSubscription(bookMainInfo)
    }
}
