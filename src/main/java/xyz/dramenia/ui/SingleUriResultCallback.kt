/*
 * Forwards each single visual-media pick, null when nothing is chosen, to the tracker's current
 * single-URI callback.
 */
package xyz.dramenia.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

internal class SingleUriResultCallback(private val activityTracker: ActivityTracker) :
    ActivityResultCallback<Uri?> {

    override fun onActivityResult(uri: Uri?) {
        activityTracker.singleUriCallback?.invoke(uri)
    }
}
