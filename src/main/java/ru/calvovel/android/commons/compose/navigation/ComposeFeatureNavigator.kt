/*
 * Defines how compose features navigate: show pushes a ComposeScreen after PopupTo and
 * SingleTopType have trimmed the back stack, while showExternal passes control to an AppNavigator.
 */
package ru.calvovel.android.commons.compose.navigation

import androidx.compose.runtime.Stable
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

@Stable
interface ComposeFeatureNavigator {
    val navigator: Navigator?
    val screenResultStore: ComposeScreenResultStore
    val screenNavigator: ScreenNavigator

    val hostFragment: Fragment

    fun show(
        screen: ComposeScreen,
        launchSingleTop: SingleTopType = SingleTopType.NONE,
        popupTo: PopupTo = PopupTo.Previous,
    )

    fun showExternal(navigate: AppNavigator.() -> Unit)

    fun popBackStackOrClose()

    /**
     * Navigator.navigate applies this before adding the route: Screen pops back to that class,
     * Previous changes nothing, and ClearCurrentFromBackStack removes the current top entry.
     */
    sealed class PopupTo {
        data class Screen(val composeScreen: KClass<out ComposeScreen>, val inclusive: Boolean = false) : PopupTo()

        data object Previous : PopupTo()

        data object ClearCurrentFromBackStack : PopupTo()
    }
}
