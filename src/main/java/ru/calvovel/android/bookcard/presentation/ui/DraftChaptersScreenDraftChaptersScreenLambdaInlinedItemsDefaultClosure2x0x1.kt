/*
 * Function object that ignores its argument and always returns null.
 */
package ru.calvovel.android.bookcard.presentation.ui

object DraftChaptersScreenDraftChaptersScreenLambdaInlinedItemsDefaultClosure2x0x1 : (Any?) -> Nothing? {

    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
