package ru.calvovel.android.slider.view

// Content type of every item is null; the lookup still checks the index.
class CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x2(
    val items: List<Any>
) : (Int) -> Any? {
    /**
     * The unused read still throws on an out-of-range index, matching the key lookup.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
