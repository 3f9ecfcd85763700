/*
 * Turns each emitted UI action into navigation. CloseScreen pops the back stack or closes the
 * screen. OpenUrl gives the navigator a lambda that builds an ACTION_VIEW intent for the parsed
 * URL.
 */
package ru.calvovel.android.softhardupdate.presentation.soft

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

internal class UiActionCollector(private val navigator: ComposeFeatureNavigator) :
    FlowCollector<SoftUpdateUiAction> {
    override suspend fun emit(value: SoftUpdateUiAction) {
        when (value) {
            SoftUpdateUiAction.CloseScreen -> navigator.popBackStackOrClose()
            is SoftUpdateUiAction.OpenUrl -> value.run {
                navigator.showExternal {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
            }
        }
    }
}
