/*
 * Contract that screens call to request navigation: show a screen, go back, or hand the app
 * navigator to a block; show defaults to SingleTopType.NONE and PopupTo.Previous.
 */
package ru.calvovel.android.commons.compose.navigation

import androidx.compose.runtime.Stable
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

@Stable
interface ScreenNavigator {
    fun show(
        screen: ComposeScreen,
        launchSingleTop: SingleTopType = SingleTopType.NONE,
        popupTo: ComposeFeatureNavigator.PopupTo = ComposeFeatureNavigator.PopupTo.Previous
    )

    fun back()

    fun showExternal(navigate: (AppNavigator) -> Unit)
}
