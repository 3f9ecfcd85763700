/*
 * Supplies price-offer tile colours by delegating to the operator subscription helper; the
 * book-list module returns it for SubscriptionColor.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import android.content.Context
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.SubscriptionColor

class OperatorSubscriptionColor : SubscriptionColor {
    override fun getSubscriptionColor(
        context: Context,
        sourceType: String,
        operatorSubscription: OperatorSubscription
    ): Int {
        // Always uses the primary-text colour lookup, passing sourceType through unchanged.
        return OperatorSubscriptionHelper.getOperatorSubscriptionColorTextPrimary(context, sourceType, operatorSubscription)
    }
}
