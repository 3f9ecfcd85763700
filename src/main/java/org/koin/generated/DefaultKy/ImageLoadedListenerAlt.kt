package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class ImageLoadedListenerAlt(
    private val state: MutableState<Boolean>
) : (AsyncImagePainter.State.Success) -> Unit {
    /**
     * Any successful image load sets the flag to true, and nothing here resets it.
     */
    override fun invoke(p1: AsyncImagePainter.State.Success) {
        state.value = true
    }
}
