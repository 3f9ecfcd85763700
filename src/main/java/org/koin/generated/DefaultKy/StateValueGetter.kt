package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Reads the current images each time it is invoked, so a snapshot reader sees later state changes.
 */
internal class StateValueGetter(state: MutableState<PdfScreenState>) : Lambda<Any?>(0), Function0<Any?> {
    val stateHolder: State<PdfScreenState> = state

    override fun invoke(): Any? {
        return stateHolder.value.images
    }
}
