package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import ru.calvovel.android.core.models.book.domain.ArtCover

/**
 * Loads the player cover with priority: HQ webp → HQ jpg → additional webp → additional jpg.
 *
 * The first successfully loaded bitmap is stored in the UI state. If every attempt fails,
 * null is stored as the cover.
 */
internal suspend fun PlayerViewModel.loadCoverImage(hqCover: ArtCover?, additionalCover: ArtCover?) {
    // Stays null until one attempt returns a bitmap; once set, every later source is skipped.
    var loadedCover = null as Bitmap?
    val hqWebpUrl = hqCover?.coverUrlWebp
    // Each source is tried only while nothing has loaded, so a missing URL or a null result falls
    // through to the next one.
    if (loadedCover == null) {
        if (hqWebpUrl != null) {
            loadedCover = loadBitmap(hqWebpUrl)
        } else {
            loadedCover = null
        }
    }
    val hqJpgUrl = hqCover?.coverUrlJpg
    if (loadedCover == null) {
        if (hqJpgUrl != null) {
            loadedCover = loadBitmap(hqJpgUrl)
        } else {
            loadedCover = null
        }
    }
    val additionalWebpUrl = additionalCover?.coverUrlWebp
    if (loadedCover == null) {
        if (additionalWebpUrl != null) {
            loadedCover = loadBitmap(additionalWebpUrl)
        } else {
            loadedCover = null
        }
    }
    val additionalJpgUrl = additionalCover?.coverUrlJpg
    if (loadedCover == null) {
        if (additionalJpgUrl != null) {
            loadedCover = loadBitmap(additionalJpgUrl)
        } else {
            loadedCover = null
        }
    }

    // Written once, after all attempts, so the UI never shows an intermediate cover; null replaces
    // any earlier cover.
    setState(
        currentStateValue.copy(
            imageBitmap = loadedCover
        )
    )
}

/**
 * A null result here makes the caller move on to the next source.
 */
private suspend fun PlayerViewModel.loadBitmap(url: String): Bitmap? {
    val uri = Uri.parse(url)
    return imageManager.loadSyncAsBitmapFromCachePriority(uri)
}
