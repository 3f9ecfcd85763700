/*
 * Receives navigation commands from a flow and forwards each one to the host fragment: show a
 * screen, run an external navigation, or go back.
 */
package ru.calvovel.android.commons.compose

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ScreenNavCommand

class NavCommandCollector<T>(private val host: ComposeFeatureHostFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a ScreenNavCommand; any other type throws ClassCastException
        // at this cast.
        val scmd = value as ScreenNavCommand
        when (scmd) {
            is ScreenNavCommand.Show -> {
                host.show(
                    scmd.screen,
                    scmd.launchSingleTop,
                    scmd.popupTo,
                )
            }

            is ScreenNavCommand.External -> {
                host.showExternal(scmd.navigate)
            }

            ScreenNavCommand.Back -> {
                host.popBackStackOrClose()
            }
        }
    }
}
