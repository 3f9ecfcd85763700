package ru.calvovel.android.shared.homepage.ui.holders.promoblock

/**
 * Row items carry no content type; the item is still looked up by its index.
 */
internal class PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x2(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Lookup kept so an out-of-range index still throws, as when a key is built.
        items[index]
        return null
    }
}
