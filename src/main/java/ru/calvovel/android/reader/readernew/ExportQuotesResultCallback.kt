/*
 * Receives the Uri chosen for a quotes export and, when the activity holds a pending book, starts
 * the export on the IO dispatcher.
 */
package ru.calvovel.android.reader.readernew

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportQuotesResultCallback(
    private val activity: NewAdsReaderViewActivity
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val info = activity.bookShort ?: return
        // Cleared before the Uri check, so a cancelled pick (null Uri) still drops the pending
        // book and no later result can reuse it.
        activity.bookShort = null
        result ?: return
        activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = NewAdsReaderViewActivityExportQuotesLauncherClosure1x1(activity, result, info)
        )
    }
}
