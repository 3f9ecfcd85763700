/*
 * Maps every item to null whatever its value, serving as a default per-item lambda.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

object PromoBlockShimmerPlaceholderPromoBlockShimmerPlaceholderLambdaInlinedItemsDefaultClosure1x0x0x1 :
    Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
