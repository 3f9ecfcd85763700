/*
 * Sets a shared Compose flag to true when a Coil image load fails; nothing here resets it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

import coil.compose.AsyncImagePainter

class ErrorStateSetter(private val errorShown: MutableState<Boolean>) : (AsyncImagePainter.State.Error) -> Unit {

    override fun invoke(it: AsyncImagePainter.State.Error) {
        errorShown.value = true
    }
}
