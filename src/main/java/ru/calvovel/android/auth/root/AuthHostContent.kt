/*
 * Serves as a composable column-content lambda that hands the screen currently held in the State
 * to ShowScreen, together with the Koin scope and navigator.
 */
package ru.calvovel.android.auth.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.navigation.AuthScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class AuthHostContent(
    private val koinScope: Scope,
    private val navigator: ComposeFeatureNavigator,
    private val state: State<AuthScreen>,
) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Reading state.value during composition means a change of screen triggers recomposition
        // of this content.
        ShowScreen(state.value, koinScope, navigator)
    }
}
