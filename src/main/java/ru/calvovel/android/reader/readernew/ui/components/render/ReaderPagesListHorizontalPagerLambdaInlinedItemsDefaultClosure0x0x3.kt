package ru.calvovel.android.reader.readernew.ui.components.render

// Maps an item index to the content type of the item at that index.
class ReaderPagesListHorizontalPagerLambdaInlinedItemsDefaultClosure0x0x3(
    @JvmField val contentType: (Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {
    /**
     * Index must be within items; a bad index throws, and the type is whatever contentType returns
     * for that item.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
