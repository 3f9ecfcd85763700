/*
 * Suspend block that waits for the other share handlers and shows the editorial share dialog with
 * the cover URL, the link and those handlers.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.content.pm.ResolveInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class ShareManagerImplShareEditorialClosure1x1(
    private val shareManager: ShareManagerImpl,
    private val coverUrl: String,
    private val activity: Activity?,
    private val otherHandlers: Deferred<Array<ResolveInfo>>,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handlers = otherHandlers.await()
        shareManager.showEditorialDialog(coverUrl, activity, handlers, url)
        // The progress dialog is closed only after the share dialog has been requested, so it
        // stays visible while the handlers load.
        shareManager.progressDialogProvider.closeProgressDialog()
    }
}
