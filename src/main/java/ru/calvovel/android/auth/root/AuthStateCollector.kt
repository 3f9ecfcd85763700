/*
 * Turns each emitted AuthState into view-model effects. Every state is passed to performance
 * tracking, and progress states update the UI state. Terminal states trigger a notification, a
 * next-feature check, a sync on success and a fallback close navigation.
 */
package ru.calvovel.android.auth.root

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.calvovel.android.auth.core.models.states.AuthState

class AuthStateCollector(
    private val model: AuthViewModel,
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        model.processPerformance(value)
        when (value) {
            is AuthState.None -> Unit
            is AuthState.Progress -> model.mutableUiState.value = model.mapToUiState(value)
            is AuthState.Terminal -> {
                // NonCancellable lets the terminal side effects finish even if the collecting
                // coroutine is cancelled partway through.
                withContext(NonCancellable) {
                    model.notify(value)
                    model.checkToShowNextFeature(value)
                    if (value is AuthState.Terminal.Success) {
                        model.syncGalvenorUseCase(true)
                    }
                    // CloseAuth is emitted only if no navigate action is already set, so an action
                    // set earlier is not overwritten.
                    if (model.mutableNavigateAction.value == null) {
                        model.mutableNavigateAction.emit(AuthViewModel.NavigateAction.CloseAuth)
                    }
                }
            }
        }
    }
}
