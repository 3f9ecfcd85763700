/*
 * Commands a screen navigator queues: show a screen with single-top and pop-up options, go back,
 * or run a block against the app navigator.
 */
package ru.calvovel.android.commons.compose.navigation

import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

sealed interface ScreenNavCommand {

    data class Show(
        val screen: ComposeScreen,
        val launchSingleTop: SingleTopType,
        val popupTo: ComposeFeatureNavigator.PopupTo
    ) : ScreenNavCommand

    data object Back : ScreenNavCommand

    data class External(val navigate: (AppNavigator) -> Unit) : ScreenNavCommand
}
