/*
 * Wraps an optional two-argument callback as a no-argument action that passes target and the
 * result of converter.withFlag on the current state value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class BooleanCallbackInvoker(
    private val callback: kotlin.Function2<ElkColors, ClickAction2?, kotlin.Unit>?,
    private val target: ElkColors,
    private val converter: ClickAction2?,
    private val state: MutableState<kotlin.Boolean>,
) : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
        // A null callback makes the call do nothing, and a null converter still invokes it, with
        // null as the second argument.
        callback?.let { fn ->
            val value = converter?.let { conv ->
                conv.withFlag(state.value)
            }
            fn.invoke(target, value)
        }
        return
    }
}
