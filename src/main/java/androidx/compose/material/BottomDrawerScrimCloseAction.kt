/*
 * Closes the bottom drawer b in coroutine scope c when invoked, but only if a is true and b
 * confirms the Closed state.
 */
package androidx.compose.material

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomDrawerScrimCloseAction(val a: Boolean,
           val b: BottomDrawerState,
           val c: CoroutineScope) : Function0<Unit> {
  override fun invoke() {
    if (a && b.confirmStateChange(BottomDrawerValue.Closed)) {
      c.launch { b.close() }
    }
  }

}
