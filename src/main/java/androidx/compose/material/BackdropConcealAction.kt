/*
 * Callback that, once the state accepts the Concealed value, launches conceal() in the given
 * scope; it returns true whether or not the state accepts.
 */
package androidx.compose.material

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackdropConcealAction(
    @JvmField val state: BackdropScaffoldState,
    @JvmField val scope: CoroutineScope,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (state.confirmValueChange(BackdropValue.Concealed)) {
            scope.launch {
                state.conceal()
            }
        }
        return true
    }
}
