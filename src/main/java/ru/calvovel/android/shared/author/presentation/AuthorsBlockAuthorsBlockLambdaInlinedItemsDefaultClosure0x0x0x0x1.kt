package ru.calvovel.android.shared.author.presentation

/**
 * Default content type selector: items have no content type.
 */
object AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null for every item means no content type is set.
     */
    override fun invoke(item: Any?): Nothing? = null
}
