package ru.calvovel.android.author.ui.series

/** Default content type: every item gets null.
 */
object AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure4x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null puts every item in one content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
