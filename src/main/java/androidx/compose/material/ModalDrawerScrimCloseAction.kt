package androidx.compose.material

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Closes [drawerState] from [scope] when enabled and the Closed value is confirmed. */
class ModalDrawerScrimCloseAction(
	@JvmField val enabled: Boolean,
	@JvmField val drawerState: DrawerState,
	@JvmField val scope: CoroutineScope,
) : Function0<Unit> {
	override fun invoke() {
		val drawerConstant = androidx.compose.animation.core.TweenSpec<Float>(durationMillis = 256)
		if (enabled) {
			// If the state rejects the Closed value, the drawer is left as is. close() suspends,
			// so it is launched in scope.
			if (drawerState.anchoredDraggableState.confirmValueChange(DrawerValue.Closed)) {
				scope.launch { drawerState.close() }
				return
			}
		}
	}
}
