/*
 * Suspend block that abandons a book share: it closes the progress dialog, reports the share as
 * not completed, and then cancels the share manager's child jobs.
 */
package ru.calvovel.android.sharemanager

import kotlinx.coroutines.CoroutineScope

internal class ShareManagerImplShareBookClosure1x3(
    private val shareManager: ShareManagerImpl,
    private val onShareComplete: (isShareComplete: Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        shareManager.progressDialogProvider.closeProgressDialog()
        onShareComplete(false)
        shareManager.cancelChildJobs()
    }
}
