/*
 * When invoked, starts a coroutine in the given scope that collapses the override scope's state,
 * and returns without waiting for the collapse.
 */
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchOverrideAction(
    public val coroutineScope: CoroutineScope,
    public val overrideScope: ModalWideNavigationRailOverrideScope
) : () -> Unit {
    override operator fun invoke() {
        coroutineScope.launch(
            block = { overrideScope.state.collapse() }
        )
    }
}
