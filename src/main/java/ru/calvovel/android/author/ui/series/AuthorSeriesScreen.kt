/*
 * Builds the author series screen. The view model is resolved from the given Koin scope with
 * authorId as its parameter unless a caller passes one in. User actions are wired to view-model
 * navigation and favourite toggling before everything is handed to AuthorSeriesLayout.
 */
package ru.calvovel.android.author.ui.series

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

import ru.calvovel.android.core.models.analytic.SourceInternalHistory

@Composable
fun AuthorSeriesScreen(
    scope: Scope,
    onAppBarExpandedStateChange: (Boolean) -> Unit,
    authorId: String,
    history: SourceInternalHistory?,
    viewModel: AuthorSeriesFlowViewModel = koinViewModel(
        scope = scope,
        parameters = { parametersOf(authorId) }
    ),
) {
    // Remembered without keys, so these lambdas keep the viewModel and history captured on first
    // composition even if later arguments change.
    val callbacks = remember {
        AuthorSeriesCallbacks(
            onBookItemClick = { item, _ -> viewModel.openBookCardFragment(item, history) },
            onAllBooksClick = { _, sequenceId, title ->
                viewModel.openSequenceFragment(sequenceId, title)
            },
            onFavouriteClick = viewModel::onFavouriteToggleClick
        )
    }
    AuthorSeriesLayout(
        onAppBarExpandedStateChange = onAppBarExpandedStateChange,
        viewModel = viewModel,
        callbacks = callbacks,
    )
}
