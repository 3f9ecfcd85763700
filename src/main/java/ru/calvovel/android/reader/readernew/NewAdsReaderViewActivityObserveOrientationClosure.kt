/*
 * Suspendable function object that collects orientation changes only while the activity is at
 * least started, restarting collection on each return to that state.
 */
package ru.calvovel.android.reader.readernew

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class NewAdsReaderViewActivityObserveOrientationClosure(
private val activity: NewAdsReaderViewActivity,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
activity.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.collectOrientation() }
}
}
