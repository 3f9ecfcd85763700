/*
 * Suspend block that waits for the share image Uri and then runs the share item's action with the
 * link and that Uri.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

internal class ShareManagerImplPerformActionClosure(
    private val shareManager: ShareManagerImpl,
    private val activity: Activity,
    private val item: ShareAdapter.ShareItem,
    private val coverUrl: String,
    private val shouldAddSticker: Boolean,
    private val link: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, whether in loading the image or in the action itself, is caught and only
        // logged, so this block itself never throws it.
        runCatching {
            val imageUri = shareManager.getImageUriAsync(activity, item, coverUrl, shouldAddSticker).await()
            item.action(activity, link, imageUri)
        }.getOrElse { throwable ->
            shareManager.logger.e(throwable, "failed to load image")
        }
    }
}
