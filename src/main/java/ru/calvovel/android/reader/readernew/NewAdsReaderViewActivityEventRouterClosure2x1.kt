/*
 * Function object that forwards each invocation to the activity's sync-audio request handler,
 * keeping only the activity reference.
 */
package ru.calvovel.android.reader.readernew

internal class NewAdsReaderViewActivityEventRouterClosure2x1(
private val activity: NewAdsReaderViewActivity,
) : () -> Unit {
override fun invoke() {
this@NewAdsReaderViewActivityEventRouterClosure2x1.activity.handleSyncAudioRequested()
}
}
