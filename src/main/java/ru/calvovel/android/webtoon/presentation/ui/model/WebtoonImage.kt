/*
 * Models one image's load state as loading, a loaded bitmap with its size ratio, or an error, all
 * sharing an imageId.
 */
package ru.calvovel.android.webtoon.presentation.ui.model

import android.graphics.Bitmap
import ru.calvovel.android.webtoon.domain.model.WebtoonImageRequest

sealed class WebtoonImage(open val imageId: String) {

    data class Loading(val request: WebtoonImageRequest) : WebtoonImage(request.imageId)

    /**
     * imageId is given directly here, while Loading and Error take it from their request.
     */
    data class BitmapImage(
        override val imageId: String,
        val bitmap: Bitmap,
        val sizeRatio: Float,
    ) : WebtoonImage(imageId)

    data class Error(val request: WebtoonImageRequest) : WebtoonImage(request.imageId)
}
