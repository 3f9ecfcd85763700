/*
 * Holds one back stack per top-level route and tracks which top-level route is active; the queries
 * and popUpTo act only on that active stack.
 */
package ru.calvovel.android.commons.compose

import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.core.navigator.ComposeScreen
import kotlin.reflect.KClass

class NavigationState(
    val startRoute: NavKey,
    topLevelRoute: MutableState<NavKey>,
    val backStacks: Map<NavKey, NavBackStack<NavKey>>
) {
    var topLevelRoute = topLevelRoute

    val currentRoute: NavKey?
        get() = backStacks[topLevelRoute.value]?.lastOrNull()

    fun isCurrentRouteNotLast(): Boolean {
        // A missing stack counts as size 0, which gives false.
        return (backStacks[topLevelRoute.value]?.size ?: 0) > 1
    }

    fun popUpTo(screen: KClass<out ComposeScreen>, inclusive: Boolean = true) {
        backStacks[topLevelRoute.value]?.let { stack ->
            val index = stack.indexOfLast {
                it::class == screen
            }
            if (index == -1) return@let
            // Example: for the stack [A, B, C, D] with the last B at index 1, inclusive leaves [A]
            // and non-inclusive leaves [A, B]. When there is no match, the stack is left
            // unchanged.
            var clearCount = if (inclusive) index else index + 1
            while (stack.size > clearCount) {
                stack.removeAt(stack.lastIndex)
            }
        }

    }

    // Get the stacks that are currently in use
    val stacksInUse: List<NavKey>
        get() =
            if (topLevelRoute.value == startRoute)
                /**
                 * The start route is always listed first.
                 */
                listOf(startRoute)
            else listOf(startRoute, topLevelRoute.value)


}
