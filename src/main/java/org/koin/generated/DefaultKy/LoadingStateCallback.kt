/*
 * Callback for Coil's loading state that ignores the state itself and runs the optional onLoading
 * action, skipping it when that action is null.
 */
package org.koin.generated.DefaultKy

import coil.compose.AsyncImagePainter

internal class LoadingStateCallback(
    private val onLoading: (() -> Unit)?
) : (AsyncImagePainter.State.Loading) -> Unit {
    override operator fun invoke(state: AsyncImagePainter.State.Loading) {
        onLoading?.invoke()
    }
}
