/*
 * A function object that opens the card of a fixed book and marks the coupon as the source.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator

class OpenBookCardAction(private val bookId: Long) : (Any) -> Unit {
    /**
     * The argument must be an AppNavigator, or the cast throws.
     */
    override fun invoke(p1: Any) {
        (p1 as AppNavigator).openBookCardFragment(
            bookId = bookId,
            shouldOpen = false,
            sourceInternal = SourceInternal.Coupon,
            isAnyAudio = null
        )
    }
}
