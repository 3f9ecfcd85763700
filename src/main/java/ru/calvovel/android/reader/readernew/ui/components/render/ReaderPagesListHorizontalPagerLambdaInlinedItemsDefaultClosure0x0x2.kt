package ru.calvovel.android.reader.readernew.ui.components.render

// Maps an item index to the key of the item at that index.
class ReaderPagesListHorizontalPagerLambdaInlinedItemsDefaultClosure0x0x2(
    @JvmField val key: (Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {
    /**
     * Index must be within items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
