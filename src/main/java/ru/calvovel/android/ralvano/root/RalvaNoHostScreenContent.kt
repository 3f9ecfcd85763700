/*
 * Adapts a screen and its Koin scope into a composable column-content lambda, so a host can render
 * it through ShowScreen.
 */
package ru.calvovel.android.ralvano.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

internal class RalvaNoHostScreenContent(
    private val screen: AttachUserPhoneScreen,
    private val koinScope: Scope
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        ShowScreen(screen, koinScope)
    }
}
