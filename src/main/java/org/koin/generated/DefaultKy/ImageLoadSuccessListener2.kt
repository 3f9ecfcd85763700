/*
 * Reacts to a successful Coil image load by marking the shared loaded state true and then calling
 * the optional onLoaded callback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.Lambda

internal class ImageLoadSuccessListener2(
    private val onLoaded: (() -> Unit)?,
    private val loaded: MutableState<Boolean>,
) : Lambda<Unit>(1), (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        // Set before the callback so that code run by onLoaded already sees the image as loaded.
        // The Success state itself is not read.
        loaded.value = true
        onLoaded?.invoke()
    }
}
