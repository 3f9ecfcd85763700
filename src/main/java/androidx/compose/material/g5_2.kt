package androidx.compose.material

import androidx.compose.ui.unit.Density

class g5_2(
    val drawerState: DrawerState, val density: Density, val anchorOffset: Float
) : Function0<Unit> {
    override fun invoke() {
        val drawerConstant = DrawerKt.a
        // Density must be set before the anchors are rebuilt, because anchor positions may depend
        // on it.
        drawerState.density = density
        val newAnchors = DraggableAnchors(z4_2(anchorOffset))
        drawerState.anchoredDraggableState.updateAnchors(newAnchors)
    }

}
