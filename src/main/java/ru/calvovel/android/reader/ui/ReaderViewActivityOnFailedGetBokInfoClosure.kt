package ru.calvovel.android.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Leaves the reader on the main thread unless the activity is already going away
internal class ReaderViewActivityOnFailedGetBokInfoClosure(
    val activity: ReaderViewActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // exitOnError works on the activity, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            // A late failure after finishing or destruction does nothing.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.exitOnError()
            }
        }
    }
}
