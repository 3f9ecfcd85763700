/*
 * Looks up the list entry at the given index and applies the wrapped function to it. An index out
 * of range throws.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

class PromoBlockShimmerPlaceholderPromoBlockShimmerPlaceholderLambdaInlinedItemsDefaultClosure1x0x0x3<T>(
    private val function: (T) -> Any?,
    private val list: List<T>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = list[index]
        return function(item)
    }
}
