/*
 * Suspend block that loads a book's share image, records the share in analytics, and then runs the
 * item's action with the book link, the Uri and the title.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytics.di.Analytics

internal class ShareManagerImplPerformBookActionClosure(
    private val shareManager: ShareManagerImpl,
    private val bookId: Long,
    private val activity: Activity,
    private val item: ShareAdapter.ShareItem,
    private val bookLink: String,
    private val title: String?,
    private val onShareComplete: (isShareComplete: Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val imageUri = shareManager.getBookImageUriAsync(bookId, activity, item).await()
            // Items with an empty action name are still shared, but no analytics event is sent for
            // them.
            if (item.actionName.isNotEmpty()) {
                Analytics.appAnalytics.trackShare(item.actionName, title)
            }
            item.action(activity, bookLink, imageUri, title)
        }.getOrElse { throwable ->
            onShareComplete(false)
            // This block calls onShareComplete only on failure, passing false before it logs; the
            // success path leaves that callback to other code.
            shareManager.logger.e(throwable, "failed to load book $title image")
        }
    }
}
