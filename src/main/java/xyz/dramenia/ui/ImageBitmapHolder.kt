package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap

internal class ImageBitmapHolder : ImageStateHolder {
    /**
     * The getter builds a new state on each read, so writes to an earlier instance are lost.
     */
    override fun getImageState(): MutableState<ImageBitmap> =
        mutableStateOf(ImageBitmap.createPlaceholderBitmap())

    /**
     * Does nothing; the image stays at its placeholder.
     */
    override fun updateImage(width: Int, height: Int, color: IntValueSource) {}
}
