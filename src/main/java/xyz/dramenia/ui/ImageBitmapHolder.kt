package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap

internal class ImageBitmapHolder : ImageStateHolder {
    private val imageState: MutableState<ImageBitmap> =
        mutableStateOf(ImageBitmap.createPlaceholderBitmap())

    /**
     * The getter returns the same state on each read, so writes to it are kept.
     */
    override fun getImageState(): MutableState<ImageBitmap> = imageState

    /**
     * Does nothing; the image stays at its placeholder.
     */
    override fun updateImage(width: Int, height: Int, color: IntValueSource) {}
}
