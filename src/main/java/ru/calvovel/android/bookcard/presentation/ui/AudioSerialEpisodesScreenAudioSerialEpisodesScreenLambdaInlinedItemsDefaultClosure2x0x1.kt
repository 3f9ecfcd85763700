/*
 * A function object that ignores its argument and always returns null.
 */
package ru.calvovel.android.bookcard.presentation.ui

object AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
