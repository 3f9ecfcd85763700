/*
 * This follows the book listener's flow without a click flag or callback. The tapped adapter item
 * opens a progress dialog and launches the plain share action on the manager's UI scope.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.content.DialogInterface
import kotlinx.coroutines.launch

internal class ShareActionClickListener(
    private val adapter: ShareAdapter,
    private val manager: ShareManagerImpl,
    private val activity: Activity,
    private val title: String,
    private val url: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val item = adapter.getItem(which)
        item?.let { shareItem ->
            manager.progressDialogProvider.showProgressDialog(ru.calvovel.android.strings.R.string.book_card_loading_text)
            val job = manager.uiScope.launch(
                block = ShareManagerImplPerformActionClosure(manager, activity, shareItem, title, false, url)
            )

            // Child jobs are cancelled once the launched job ends, whether it completes, fails or
            // is cancelled.
            job.invokeOnCompletion {
                manager.cancelChildJobs()
            }
        }
    }
}
