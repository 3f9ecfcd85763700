package ru.calvovel.android.bookcard.presentation.ui

// Default content type of the draft chapter list items: none.
object DraftChaptersScreenDraftsContentLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Any? {
    /**
     * Gives every item the same null type, so all share one pool.
     */
    override fun invoke(criteria: Any?): Any? {
        return null
    }
}
