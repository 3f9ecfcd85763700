package ru.calvovel.android.feature.paper.ui.screen

// Maps an item index to the key of the item at that index.
class PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    /**
     * An index outside the items throws; the list must match the count given to the lazy list.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        // Keys must be unique across items, or the lazy list rejects them.
        return key(item)
    }
}
