/*
 * Sets a system-bar colour and icon style as a disposable effect, and restores the dark-content
 * flag when the effect leaves composition. The flag is copied into darkContentState before the
 * colour is set, so it holds the value from before this change.
 */
package app.compose3

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class SystemBarsEffect(
    val systemUiController: SystemUiController,
    val darkContentState: MutableState<Boolean?>,
    val color: Long,
    val darkIcons: Boolean
) : Function1<DisposableEffectScope, Any> {
    override fun invoke(scope: DisposableEffectScope): Any {
        val a = systemUiController
        // Remember the current dark-content flag so it can be restored on dispose.
        val b = a.systemBarsDarkContentEnabled
        val b1 = darkContentState
        b1.value = b
        // color holds packed colour bits as a Long, which are reinterpreted as ULong to build the
        // Color.
        a.setSystemBarsColor(color = Color(color.toULong()), darkIcons = darkIcons)
        return scope.onDispose {
            // If the state holds null at dispose time, the controller is left unchanged.
            b1.value?.let { a.systemBarsDarkContentEnabled = it }
        }
    }
}
