/*
 * Turns a per-item function into an index-based lambda by reading the list entry at that index. An
 * index outside the list throws.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

class PromoBlockShimmerPlaceholderPromoBlockShimmerPlaceholderLambdaInlinedItemsDefaultClosure1x0x0x2<T>(
    private val function: (T) -> Any?,
    private val list: List<T>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = list[index]
        return function(item)
    }
}
