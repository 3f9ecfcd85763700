/*
 * Closes the activity by calling finish when invoked as a no-argument callback.
 */
package ru.calvovel.android.reader.readernew

internal class NewAdsReaderViewActivityOnCreateClosure(private val context: NewAdsReaderViewActivity) : () -> Unit {
    override fun invoke() {
        context.finish()
    }
}
