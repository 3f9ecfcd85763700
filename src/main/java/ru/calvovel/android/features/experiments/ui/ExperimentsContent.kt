/*
 * Composable screen body for the experiments list, rebuilt from a UiState snapshot, its Callbacks
 * and a revision value. It shows a value dialog while the state holds one and always lays out a
 * lazy column. That column's content is delegated to ExperimentsLazyListContent, which receives
 * the same state, callbacks and revision.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ExperimentsContent(
    private val uiState: UiState,
    private val callbacks: Callbacks,
    private val revision: Long,
) :
    @Composable
    (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        it: PaddingValues,
    ) {
        // When dialogContent is null no dialog is emitted; otherwise the dialog and the list are
        // both composed, so the list stays beneath it.
        uiState.dialogContent?.let { experiment ->
            ExperimentValuesDialog(
                experiment,
                callbacks.onDialogCloseClicked,
                callbacks.onExperimentValueSelected,
            )
        }
        // The incoming insets become contentPadding, so rows scroll through the padded area while
        // first and last rows stay reachable; only the 16 dp horizontal margin is a fixed
        // modifier.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = it,
            content = ExperimentsLazyListContent(
                uiState = uiState,
                callbacks = callbacks,
                revision = revision,
            )
        )
    }
}
