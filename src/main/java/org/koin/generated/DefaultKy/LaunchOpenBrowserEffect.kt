/*
 * Dispatches an open-browser navigation command for the stored request, but only when auto-open is
 * on and the auth state is not loading.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

class LaunchOpenBrowserEffect(
    private val autoOpen: Boolean,
    private val navigator: ELKViewModel,
    private val authRequest: ELKSpacer,
    private val authState: State<AuthState>
) {

    operator fun invoke() {
        if (!autoOpen || authState.value.isLoading) return

        navigator.dispatch(
            NavigationCommand.OpenNewBrowserForAuth(authRequest)
        )

    }
}
