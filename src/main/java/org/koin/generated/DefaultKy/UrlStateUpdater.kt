/*
 * Stores each received string in a Compose MutableState, so anything reading that state
 * recomposes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class UrlStateUpdater(
    private val urlState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        urlState.value = p1
    }
}
