/*
 * Resolves a shareable image Uri for a book: it gets a high-quality cover from the share manager's
 * URL generator, passes its JPG URL to the image Uri provider, and settles the given deferred with
 * the result.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.net.Uri
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.ArtCover

internal class ShareManagerImplGetBookImageUriAsyncClosure(
    private val shareManager: ShareManagerImpl,
    private val bookId: Long,
    private val activity: Activity,
    private val item: ShareAdapter.ShareItem,
    private val deferred: CompletableDeferred<Uri>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val artCover: ArtCover = shareManager.coverUrlGenerator.generateHighQualityImageUrl(bookId)
        // the sticker flag is left at its default value
        val shareImageUri = shareManager.imageUriProvider.getImageUri(
            activity,
            item.uriType,
            artCover.coverUrlJpg
        )

        // Both branches complete the deferred, so a null Uri reaches the awaiting caller as a
        // NullPointerException thrown from await.
        if (shareImageUri != null) deferred.complete(shareImageUri)
        else deferred.completeExceptionally(NullPointerException("book cover uri is null"))
    }
}
