package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Через 300 мс отправляет действие показа или скрытия экрана,
 * после чего приостанавливается до отмены корутины.
 */
suspend fun delayedStateUpdater(
        isVisible: Boolean,
        viewModel: ELKViewModel,
        elkRoot: ElkRoot,
        authUiState: MutableState<AuthUiState>
) {
    delay(DELAY_MS)
    // Продолжение никогда не возобновляется: корутина ждёт отмены
    suspendCancellableCoroutine<Unit> {
        // Checked once, after the 300 ms delay. When isVisible is false nothing is dispatched, but
        // the coroutine still suspends until it is cancelled.
        if (isVisible && authUiState.value.isLoggedIn) {
            viewModel.dispatch(ShowScreenAction(elkRoot))
        } else if (isVisible && !authUiState.value.isLoggedIn) {
            viewModel.dispatch(HideScreenAction(elkRoot))
        }
    }
}

private const val DELAY_MS = 300L
