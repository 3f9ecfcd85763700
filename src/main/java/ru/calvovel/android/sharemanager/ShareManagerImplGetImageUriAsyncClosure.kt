/*
 * Suspend block that turns a known cover URL into a shareable image Uri through the share
 * manager's image Uri provider, forwarding the share item's Uri type and the sticker flag.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.net.Uri
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class ShareManagerImplGetImageUriAsyncClosure(
    private val shareManager: ShareManagerImpl,
    private val activity: Activity,
    private val item: ShareAdapter.ShareItem,
    private val coverUrl: String,
    private val shouldAddSticker: Boolean,
    private val deferred: CompletableDeferred<Uri>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val shareImageUri = shareManager.imageUriProvider.getImageUri(
            activity,
            item.uriType,
            coverUrl,
            shouldAddSticker
        )

        // The deferred is completed either with the Uri or with a NullPointerException for a null
        // result, and that completion lets the awaiting caller resume.
        if (shareImageUri != null) deferred.complete(shareImageUri)
        else deferred.completeExceptionally(NullPointerException("book cover uri is null"))
    }
}
