/*
 * Closes the progress dialog and reports false to the completion callback. Only then does it ask
 * the manager to cancel its scopes.
 */
package ru.calvovel.android.utils.sharing

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.ui.dialogs.LTDialog

class ShareManagerShareBookClosure1x3(
    private val onShareComplete: (Boolean) -> Unit,
    private val manager: ShareManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTDialog.closeProgressDialog()
        onShareComplete(false)
        manager.cancelScopes()
    }
}
