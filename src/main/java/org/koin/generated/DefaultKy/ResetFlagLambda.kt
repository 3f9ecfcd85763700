/*
 * Callback that sets the captured boolean state to false each time it runs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ResetFlagLambda(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
