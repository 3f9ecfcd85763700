/*
 * Sets isRetryVisible to false when invoked, so Compose readers of that state see the change.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ResetStateAction(
    val isRetryVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRetryVisible.value = false
    }
}
