/*
 * Waits for the book link and the other-handlers list, then passes both, with the callback, to the
 * manager's share dialog.
 */
package ru.calvovel.android.utils.sharing

import android.app.Activity
import android.content.pm.ResolveInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.models.BookMainInfo

class ShareManagerShareBookClosure1x1(
    private val manager: ShareManager,
    private val activity: Activity?,
    private val book: BookMainInfo,
    private val bookLink: Deferred<String>,
    private val otherHandlers: Deferred<Array<ResolveInfo>>,
    private val onShareComplete: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If either deferred fails, await rethrows its exception and the dialog is not shown.
        manager.showDialog(activity, book.book, bookLink.await(), otherHandlers.await(), onShareComplete)
    }
}
