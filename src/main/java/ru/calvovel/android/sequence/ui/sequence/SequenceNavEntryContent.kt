/*
 * Builds the sequence screen for a navigation entry and binds it to a Koin scope whose id is a
 * random UUID held in saveable state.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID
import org.koin.core.Koin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class SequenceNavEntryContent(
    private val koin: Koin,
    private val navigator: ComposeFeatureNavigator,
) : @Composable (ComposeScreen.SequenceScreen) -> Unit {
    @Composable
    override fun invoke(screen: ComposeScreen.SequenceScreen) {
        // rememberSaveable keeps the same UUID across recompositions and restored state, so
        // getOrCreateScope finds the existing scope instead of creating a new one.
        val savedUUID = rememberSaveable { mutableStateOf(UUID.randomUUID().toString()) }
        val scope = koin.getOrCreateScope(
            scopeId = savedUUID.value,
            named("sequence_page")
        )

        SequenceScreen(
            scope = scope,
            scopeId = savedUUID.value,
            composeNavigator = navigator,
            info = screen
        )
    }
}
