/*
 * Shows a cancelable Material dialog, run as a coroutine body, asking what to do with the given
 * download items. The positive button passes the whole list to StartAllDownloadsClickListener, and
 * the negative button marks each item failed. Cancelling with back or an outside tap passes the
 * list to CancelAllDownloadsCancelListener instead.
 */
package ru.calvovel.android.downloader.book

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.R
import ru.calvovel.android.downloader.data.DownloadItem

internal class LTBookDownloadManagerCheckNetworkStateForWebtoonClosure4x1(
    private val accountActivity: AppCompatActivity,
    private val tasks: List<DownloadItem>,
) : suspend (CoroutineScope) -> Unit {

     /**
      * The activity is captured at construction and must still be showing when this runs.
      */
     override suspend fun invoke(scope: CoroutineScope) {
         MaterialAlertDialogBuilder(accountActivity, R.style.DialogStyle)
             .setMessage(R.string.download_force_dialog_message)
             .setCancelable(true)
             .setPositiveButton(R.string.download_force_dialog_resume, StartAllDownloadsClickListener(tasks))
             .setNegativeButton(R.string.download_force_dialog_cancel) { dialog, _ ->
                 // MultiActionClickListener's action 0: each task fails with code 13, then the dialog closes.
                 tasks.forEach { LTBookDownloadManager.notifyDownloadFail(it, 13) }
                 dialog.dismiss()
             }
             .setOnCancelListener(CancelAllDownloadsCancelListener(tasks))
             .create()
             .show()
    }
}
