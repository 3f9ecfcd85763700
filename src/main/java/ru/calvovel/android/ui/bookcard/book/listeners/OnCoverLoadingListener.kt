/*
 * Callback run with the cover bitmap once the cover has loaded.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

import android.graphics.Bitmap

interface OnCoverLoadingListener {
    fun onCoverLoaded(coverBitmap: Bitmap)
}
