/*
 * Describes a cover image by its pixel size, with flags that control layout, blur and the
 * downloaded-book state.
 */
package ru.calvovel.android.tiles.viewholder.model

import ru.calvovel.android.core.models.book.domain.ArtCover

data class Cover(
    val url: ArtCover,
    val width: Int,
    val height: Int,
    val seriesNumber: Int? = null,
    val useTripleLayout: Boolean = false,
    val blurCover: Boolean,
    val isDownloadedBook: Boolean,
) {
    /**
     * A width of 300 and a height of 450 give about 0.667; a zero height yields infinity or NaN
     * instead of throwing.
     */
    val ratioWidthToHeight: Float
        get() = width.toFloat() / height
}
