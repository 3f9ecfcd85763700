package ru.calvovel.android.paperorderhistory.presentation.ui

// Default content type of a lazy list item: none.
object ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null for every item gives all items one shared content type, so any composition
     * can be reused for any item.
     */
    override fun invoke(it: Any?): Nothing? = null
}
