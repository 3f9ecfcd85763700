/*
 * This coroutine body closes the progress dialog and then cancels the manager's child jobs, in
 * that order.
 */
package ru.calvovel.android.sharemanager

import kotlinx.coroutines.CoroutineScope

internal class ShareManagerImplShareEditorialClosure1x2(
    private val manager: ShareManagerImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.progressDialogProvider.closeProgressDialog()
        manager.cancelChildJobs()
    }
}
