package ru.calvovel.android.feature.paper.ui.screen

// Maps an item index to the content type of the item at that index.
class PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * The index must lie within the items list, or the lookup throws.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
