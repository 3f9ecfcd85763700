/*
 * Closes a modal drawer: if the drawer's draggable state accepts a change to Closed, it launches
 * close in the given scope, and it always returns true.
 */
package androidx.compose.material

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalDrawerCloseAction(
    val drawerState: DrawerState,
    val coroutineScope: CoroutineScope
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        if (drawerState.anchoredDraggableState.confirmValueChange(DrawerValue.Closed)) {
            coroutineScope.launch { drawerState.close() }
        }
        return true
    }
}
