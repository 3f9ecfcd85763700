/*
 * Handles a tap on a row of the book share dialog. It marks the click in the shared flag and takes
 * the tapped item from the adapter. It then runs the book share action as a coroutine on the
 * manager's UI scope while a progress dialog is shown.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.content.DialogInterface
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import ru.calvovel.android.sharemanager.shareItems.OtherVariantsShareItem

internal class BookShareClickListener(
    private val clickedFlag: AtomicReference<Boolean?>,
    private val adapter: ShareAdapter,
    private val manager: ShareManagerImpl,
    private val callback: ((Boolean) -> Unit),
    private val bookId: Long,
    private val title: String,
    private val activity: Activity,
    private val url: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // This is set before anything else so that ShareDismissListener, which reads the same
        // flag, skips its callback. It is set even when no item is found.
        clickedFlag.set(true)
        val item = adapter.getItem(which)
        item?.let { shareItem ->
            manager.otherVariantsEnabled = shareItem is OtherVariantsShareItem
            if (!manager.otherVariantsEnabled) {
                callback.invoke(true)
            }
            manager.progressDialogProvider.showProgressDialog(ru.calvovel.android.strings.R.string.book_card_loading_text)
            val job = manager.uiScope.launch(
                block = ShareManagerImplPerformBookActionClosure(manager, bookId, activity, shareItem, url, title, callback)
            )

            job.invokeOnCompletion {
                manager.cancelChildJobs()
            }
        }
    }
}
