package ru.calvovel.android.commons.compose.navigation

import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.NavigationState
import ru.calvovel.android.core.navigator.SingleTopType

class Navigator(
    val state: NavigationState,
) {
    /**
     * Go back in the current navigation state (which is a nav key).
     *
     * If we are on the start destination of the current nav key then return `true`.
     * Otherwise, return `false` after popping the current nav key off the back stack.
     */
    fun goBack(): Boolean {
        // Throws if the selected top-level route has no stack; an empty stack also throws on
        // last().
        val currentStack = state.backStacks[state.topLevelRoute.value]
        checkNotNull(currentStack) { "Stack for ${state.topLevelRoute} not found" }
        val currentRoute = currentStack.last()

        // If we're at the base of the current route's stack, there is nothing to pop.
        return if (currentRoute == state.topLevelRoute.value || currentStack.size == 1) {
            true
        } else {
            currentStack.removeLastOrNull()
            false
        }
    }

    fun navigate(
        route: NavKey,
        popupTo: ComposeFeatureNavigator.PopupTo,
        launchSingleTop: SingleTopType,
    ) {
        // Captured before popUpTo runs, so Screen popping acts through state while later adds use
        // this same list.
        val currentStack = state.backStacks[state.topLevelRoute.value]
        when (popupTo) {
            is ComposeFeatureNavigator.PopupTo.Screen ->
                state.popUpTo(popupTo.composeScreen, popupTo.inclusive)

            ComposeFeatureNavigator.PopupTo.Previous -> {
                Unit
            }

            ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack ->
                currentStack?.removeLastOrNull()
        }
        // Read after popping, so single-top compares against the route now on top.
        val topRoute = state.currentRoute
        when (launchSingleTop) {
            SingleTopType.NONE -> currentStack?.add(route)
            SingleTopType.OVERRIDE -> {
                // Compared by class only: a route of the same type with different arguments still
                // replaces the top.
                if (topRoute != null && topRoute::class == route::class) currentStack?.removeLastOrNull()
                currentStack?.add(route)
            }

            SingleTopType.KEEP -> {
                // KEEP leaves the existing top in place and drops the new route, so its arguments
                // are lost.
                if (topRoute != null && topRoute::class == route::class) {
                } else {
                    currentStack?.add(route)
                }
            }
        }
    }
}
