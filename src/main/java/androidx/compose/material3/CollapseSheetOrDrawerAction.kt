package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapseSheetOrDrawerAction private constructor(
    val kind: Int,
    val scope: CoroutineScope,
    val state: Any,
) : () -> Any {

    constructor(sheetState: SheetState, scope: CoroutineScope) : this(
        kind = 0,
        scope = scope,
        state = sheetState)

    constructor(drawerState: DrawerState, scope: CoroutineScope) : this(
        kind = 1,
        scope = scope,
        state = drawerState)
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val sheetState = state as SheetState
                scope.launch { sheetState.partialExpand() }
                return true
            }
            else -> {
                with(state as DrawerState) {
                    // The drawer closes only if confirmStateChange accepts Closed. Otherwise
                    // nothing is launched.
                    if (confirmStateChange(DrawerValue.Closed)) scope.launch { close() }
                }
                // Both branches return true, even when no close was launched.
                return true
            }
        }
    }
}
