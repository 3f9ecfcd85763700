/*
 * Forwards each multi-media picker result to the callback currently stored on the ActivityTracker,
 * dropping it if none is set.
 */
package xyz.dramenia.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

internal class MultiUriResultCallback(private val activityTracker: ActivityTracker) :
    ActivityResultCallback<List<Uri>> {

    override fun onActivityResult(uris: List<Uri>) {
        activityTracker.multiUriCallback?.invoke(uris)
    }
}
