/*
 * Shows the same go-on-or-cancel download dialog for a batch of items. Resume hands the whole list
 * to one listener, and backing out uses another listener for the list. The cancel button reports
 * each item as failed inline.
 */
package ru.calvovel.android.downloader.book

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.downloader.data.DownloadItem

internal class LTBookDownloadManagerCheckNetworkStateForWebtoonClosure4x2(
    private val accountActivity: AppCompatActivity,
    private val tasks: List<DownloadItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MaterialAlertDialogBuilder(accountActivity, ru.calvovel.android.commons.R.style.DialogStyle)
            .setMessage(ru.calvovel.android.strings.R.string.download_force_dialog_message)
            .setCancelable(true)
            .setPositiveButton(ru.calvovel.android.strings.R.string.download_force_dialog_resume, StartDownloadsClickListener(tasks))
            .setNegativeButton(ru.calvovel.android.strings.R.string.download_force_dialog_cancel) { dialog, _ ->
                // Each item is reported as failed with error code 13, as DialogClickHandler's action 0 does.
                tasks.forEach { LTBookDownloadManager.notifyDownloadFail(it, 13) }
                // Dismissal comes after the loop, so with an empty task list pressing cancel only
                // closes the dialog.
                dialog.dismiss()
            }
            .setOnCancelListener(CancelDownloadsCancelListener(tasks))
            .create()
            .applyEinkBackground()
            .show()
    }
}
