/*
 * Success callback for a Coil AsyncImagePainter: it first sets the shared loaded flag to true,
 * then forwards the state to onSuccess when that is not null.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

import coil.compose.AsyncImagePainter

internal class ImageLoadSuccessListener(
    private val onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    private val loaded: MutableState<Boolean>,
) : Function1<AsyncImagePainter.State.Success, Unit> {
    override fun invoke(success: AsyncImagePainter.State.Success) {
        loaded.value = true
        onSuccess?.invoke(success)
    }
}
