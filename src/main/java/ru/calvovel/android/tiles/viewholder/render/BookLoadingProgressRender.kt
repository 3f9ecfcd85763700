/*
 * Maps a book's download state onto the loading layout. Each state shows exactly one of the
 * download button, the progress group or the downloaded icon, or hides the whole layout for None.
 */
package ru.calvovel.android.tiles.viewholder.render

import androidx.core.view.isVisible
import ru.calvovel.android.tiles.databinding.LayoutLoadingProcessBinding
import ru.calvovel.android.tiles.viewholder.model.BookLoading

/**
 * Returns null when a loading progress comes without a percentage.
 */
internal fun LayoutLoadingProcessBinding.setupBookLoading(
    bookLoading: BookLoading
): Unit? = when (bookLoading) {
    BookLoading.NotLoaded -> {
        root.isVisible = true
        groupLoading.isVisible = false
        buttonDownload.isVisible = true
        imageViewDownloaded.isVisible = false
    }

    is BookLoading.Progress -> {
        // A null percentage skips the block and gives null, leaving the views as the previous call
        // set them.
        bookLoading.percentage?.toInt()?.let {
            root.isVisible = true
            groupLoading.isVisible = true
            buttonDownload.isVisible = false
            imageViewDownloaded.isVisible = false
            progressIndicator.progress = it
        }
    }

    BookLoading.Completed -> {
        root.isVisible = true
        groupLoading.isVisible = false
        buttonDownload.isVisible = false
        imageViewDownloaded.isVisible = true
    }

    BookLoading.None -> {
        root.isVisible = false
    }
}
