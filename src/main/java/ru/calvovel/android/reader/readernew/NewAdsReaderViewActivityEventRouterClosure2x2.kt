/*
 * Function object whose every invocation finishes the wrapped activity; it holds only that
 * activity reference.
 */
package ru.calvovel.android.reader.readernew

internal class NewAdsReaderViewActivityEventRouterClosure2x2(
private val activity: NewAdsReaderViewActivity,
) : () -> Unit {
override fun invoke() {
    this@NewAdsReaderViewActivityEventRouterClosure2x2.activity.finish()
}
}
