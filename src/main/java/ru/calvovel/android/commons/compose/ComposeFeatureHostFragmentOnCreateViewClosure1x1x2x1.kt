/*
 * Suspend function object that watches the navigation state's current route and passes each change
 * to the fragment as a ComposeScreen, or null when the route is not one.
 */
package ru.calvovel.android.commons.compose

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.navigator.ComposeScreen

internal class ComposeFeatureHostFragmentOnCreateViewClosure1x1x2x1(
    private val navigationState: NavigationState,
    private val fragment: ComposeFeatureHostFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the cast result differs from the last emitted value, so an
        // unchanged route does not reach the fragment again; collect suspends until the scope is
        // cancelled.
        snapshotFlow { navigationState.currentRoute as? ComposeScreen }
            .collect { screen ->
                fragment.onCurrentScreenChanged(screen)
            }
    }
}
