/*
 * Adapts an optional no-argument callback into a Coil image-load error listener.
 */
package org.koin.generated.DefaultKy

import coil.compose.AsyncImagePainter

class ImageErrorCallback(val onError: (() -> Unit)?) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(error: AsyncImagePainter.State.Error) {
            onError?.invoke()
    }
}
