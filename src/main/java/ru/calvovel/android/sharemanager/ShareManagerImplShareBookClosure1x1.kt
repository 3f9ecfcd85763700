/*
 * Suspend block that waits for the list of other share handlers and then has the share manager
 * show the book share dialog with that list, passing the completion callback along.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.content.pm.ResolveInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class ShareManagerImplShareBookClosure1x1(
    private val shareManager: ShareManagerImpl,
    private val activity: Activity?,
    private val bookId: Long,
    private val bookTitle: String?,
    private val bookLink: String,
    private val otherHandlers: Deferred<Array<ResolveInfo>>,
    private val onShareComplete: (isShareComplete: Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the handlers deferred completes; if it completed exceptionally, await
        // rethrows the error and the dialog is not shown.
        val handlers = otherHandlers.await()
        shareManager.showBookDialog(activity, bookId, bookTitle, bookLink, handlers, onShareComplete)
    }
}
