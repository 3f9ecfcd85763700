package ru.calvovel.android.shared.homepage.ui.holders.promoblock

/**
 * Builds the key of a row item from its index and the item itself.
 */
internal class PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x1(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Index must be within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key.invoke(index, item)
    }
}
