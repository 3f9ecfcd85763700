package ru.calvovel.android.reader.readernew.ui.components.render

// Default content type of a page item: none.
object ReaderPagesListHorizontalPagerLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
