/*
 * Callback that sets the shared dismiss state back to false whenever invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ResetStateLambda(private val dismissState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        dismissState.value = false
    }
}
