/*
 * Supplies the column-scoped body of a composable slot. It routes the system back press to a
 * dismiss action that launches in the given scope. It then renders UpsellScreenLayout with the UI
 * state, the content id, the raw dismiss callback, a view-event sender taken from the view model,
 * the source and a snackbar host state.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class UpsellBottomSheetContent(
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val uiState: State<UpsellUiState>,
    private val contentId: Long,
    private val viewModel: UpsellViewModel,
    private val source: SourceInternal,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Keyed on scope and onDismiss, so recompositions reuse one action object until either of
        // them changes.
        val dismissSheetAction = remember(scope, onDismiss) {
            DismissLaunchAction(scope,onDismiss)
        }
        BackHandler(onBack = dismissSheetAction)

        // The bound method reference is remembered per view model, so the layout gets the same
        // function instance on every recomposition.
        val sendVitrina = remember(viewModel) {
            viewModel::sendVitrinaViewEvent
        }

        // The SnackbarHostState is remembered without keys, so it lasts as long as this call stays
        // in the composition.
        UpsellScreenLayout(
            uiState,
            contentId,
            onDismiss,
            sendVitrina,
            source,
            remember { SnackbarHostState() }
        )
    }
}
