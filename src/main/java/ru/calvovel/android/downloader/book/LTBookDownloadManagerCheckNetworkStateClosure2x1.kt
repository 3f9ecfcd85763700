/*
 * Builds and shows a cancelable dialog for one download item that asks whether to go on with the
 * download. The resume button, the cancel button and backing out of the dialog are each handed to
 * a listener built around the same task.
 */
package ru.calvovel.android.downloader.book

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.downloader.data.DownloadItem

internal class LTBookDownloadManagerCheckNetworkStateClosure2x1(
    private val accountActivity: AppCompatActivity,
    private val task: DownloadItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The DialogStyle theme is applied at construction. applyEinkBackground works on the
        // created dialog, so it has to run after create and before show.
        MaterialAlertDialogBuilder(accountActivity,
            ru.calvovel.android.commons.R.style.DialogStyle)
            .setMessage(ru.calvovel.android.strings.R.string.download_force_dialog_message)
            .setCancelable(true)
            .setPositiveButton(ru.calvovel.android.strings.R.string.download_force_dialog_resume, StartDownloadClickListener(task))
            .setNegativeButton(ru.calvovel.android.strings.R.string.download_force_dialog_cancel, CancelDownloadClickListener(task))
            .setOnCancelListener(CancelDownloadCancelListener(task))
            .create()
            .applyEinkBackground()
            .show()
    }
}
