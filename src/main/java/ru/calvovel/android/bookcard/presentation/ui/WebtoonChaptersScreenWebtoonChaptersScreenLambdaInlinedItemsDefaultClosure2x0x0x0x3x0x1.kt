/*
 * A single shared function that ignores its argument and always returns null.
 */
package ru.calvovel.android.bookcard.presentation.ui

object WebtoonChaptersScreenWebtoonChaptersScreenLambdaInlinedItemsDefaultClosure2x0x0x0x3x0x1 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
