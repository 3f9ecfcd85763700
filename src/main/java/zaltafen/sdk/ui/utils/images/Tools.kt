/*
 * Calls a handler five seconds after an error state is shown.
 */
package zaltafen.sdk.ui.utils.images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

@Composable
fun WhenErrorWaitAndCall(isError: Boolean, onError : () -> Unit){
    // Keying on isError restarts the wait on every change and cancels any pending call once the
    // error clears.
    LaunchedEffect(isError) {
        delay(5000L)
        if (isError) {
            onError()
        }
    }
}
