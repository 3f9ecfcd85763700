/*
 * Builds the sequence destination. It reads the typed route from the back stack entry and gets or
 * creates a Koin scope keyed by a saveable random id. It then passes the scope, the id and the
 * route to SequenceScreen.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import java.util.UUID

class SequenceScreenContent(
    private val navGraph: SequenceBelveToGraph,
    private val navigator: ComposeFeatureNavigator
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {

        val screen: ComposeScreen.SequenceScreen = navBackStackEntry.toRoute()
        // Id of the Koin scope for this screen, kept across recreation
        val sequenceId by rememberSaveable {
            mutableStateOf(UUID.randomUUID().toString())
        }
        // getOrCreateScope returns the existing scope when the saved id is already registered.
        // Because of this, recreation reuses the same scope instead of making a new one under the
        // sequence_page qualifier.
        val sequenceScope = navGraph.koin.getOrCreateScope(sequenceId, named("sequence_page"))

        SequenceScreen(
            scope = sequenceScope,
            scopeId = sequenceId,
            composeNavigator = navigator,
            info = screen
        )
    }
}
