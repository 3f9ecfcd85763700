package ru.calvovel.android.feature.paper.ui.screen

// Default content type of the cover list: no item has one.
object PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null puts every cover in the same reuse pool.
     */
    override fun invoke(item: Any?): Nothing? = null
}
