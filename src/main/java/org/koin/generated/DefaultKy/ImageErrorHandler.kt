package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class ImageErrorHandler(
    val errorState: MutableState<Boolean>
) : Function1<AsyncImagePainter.State.Error, Unit> {
    /**
     * Only sets the flag to true; nothing here resets it.
     */
    override fun invoke(state: AsyncImagePainter.State.Error) {
        errorState.value = true
    }
}
