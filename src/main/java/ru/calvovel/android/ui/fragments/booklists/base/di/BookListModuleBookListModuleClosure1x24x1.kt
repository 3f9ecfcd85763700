package ru.calvovel.android.ui.fragments.booklists.base.di

import android.content.Context
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.pricemapper.SubscriptionColorProvider
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper

/**
 * Provides a specific color for an operator subscription based on the source type and the subscription details.
 *
 * This class is an implementation of the `SubscriptionColorProvider` interface, designed to retrieve
 * color information related to operator subscriptions. The color is determined by using the given
 * source type and subscription information through an auxiliary utility function.
 */
class BookListModuleBookListModuleClosure1x24x1 : SubscriptionColorProvider{

    /**
     * Every operator subscription gets its primary text color from the helper, whatever the source
     * type. Tests or screens needing a different shade must swap this provider rather than pass
     * another source type.
     */
    override fun getSubscriptionColor(context: Context, sourceType: String, operatorSubscription: OperatorSubscription): Int {
        return OperatorSubscriptionHelper.getOperatorSubscriptionColorTextPrimary(
            context,
            sourceType,
            operatorSubscription
        )
    }
}
