/*
 * Registers the navigation entry for the sequence screen, giving each sequence its own Koin scope
 * and scoped view model. For every SequenceScreen key, the sequence id becomes the scope id, a
 * scope of the named kind is fetched or created, and the view model is resolved from it before all
 * of these reach the composable.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Qualifier shared by every sequence screen scope.
 */
const val SEQUENCE_SCOPE_NAME = "sequence_page"

fun EntryProviderScope<NavKey>.sequenceNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin,
) {
    entry<ComposeScreen.SequenceScreen> { key ->
        val scopeId = key.sequenceId.toString()
        // Reuses the scope if one with this id exists, so sequence 42 always maps to scope "42".
        val scope = koin.getOrCreateScope(scopeId, named(SEQUENCE_SCOPE_NAME))
        // Parameters go in order: the sequence id, then its string scope id.
        val viewModel = koinViewModel<BlurSequenceViewModel>(
            scope = scope,
            parameters = { parametersOf(key.sequenceId, scopeId) },
        )
        // Back, author, parent sequence and art clicks are handled by the screen and its view
        // model through the navigator.
        SequenceScreen(
            scope = scope,
            scopeId = scopeId,
            composeNavigator = composeFeatureNavigator,
            info = key,
            viewModel = viewModel,
        )
    }
}
