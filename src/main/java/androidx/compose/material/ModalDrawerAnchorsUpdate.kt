/*
 * Re-anchors a modal drawer's draggable state when invoked. It first gives the state the current
 * density, then replaces its anchors: Closed at anchorOffset and Open at 0f.
 */
package androidx.compose.material

import androidx.compose.ui.unit.Density

class ModalDrawerAnchorsUpdate(
    val drawerState: DrawerState, val density: Density, val anchorOffset: Float
) : Function0<Unit> {
    override fun invoke() {
        val drawerConstant = androidx.compose.animation.core.TweenSpec<Float>(durationMillis = 256)
        drawerState.density = density
        // The drawer's anchors (library ModalDrawer): Closed at the offset, Open at 0f.
        val newAnchors = DraggableAnchors<DrawerValue> {
            DrawerValue.Closed at anchorOffset
            DrawerValue.Open at 0f
        }
        drawerState.anchoredDraggableState.updateAnchors(newAnchors)
    }

}
