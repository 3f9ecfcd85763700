/*
 * Lays out the freeze-subscription bottom sheet as a column: a centered drag handle, the freeze
 * content with an error snackbar stacked over its bottom edge, and a full-width freeze button. The
 * content and the button share the passed UI state and callbacks. The snackbar host state feeds
 * only the error snackbar.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.extensions.LitresSpacer

class FreezeSubscriptionSheetContent(
    private val callbacks: FreezeSubscriptionCallbacks,
    private val uiState: FreezeSubscriptionUiState,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Drag handle of the sheet
            Box(
                Modifier
                    .size(width = 26.dp, height = 4.dp)
                    .clip(RoundedCornerShape(20))
                    .background(color = MaterialTheme.colorScheme.contentGray4)
                    .align(Alignment.CenterHorizontally)
            )
            LitresSpacer(24.dp)
            // Box draws its children in declaration order, so the snackbar, declared second, sits
            // above the content and is pinned to the box's bottom center.
            Box(
                contentAlignment = Alignment.BottomCenter,
            ) {
                FreezeSubscriptionContent(
                    false,
                    callbacks = callbacks,
                    uiState = uiState,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                // The snackbar's 4.dp horizontal padding is narrower than the content's 16.dp, so
                // with fillMaxWidth it spans nearly the whole sheet width.
                ErrorSnackbar(
                    snackbarHostState = snackbarHostState,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .fillMaxWidth(),
                )
            }
            LitresSpacer(24.dp)
            // Disabled while uiState reports the freeze button as loading, so onFreezeClick can't
            // fire again until isFreezeButtonLoading turns false.
            FreezeButton(
                onClick = callbacks.onFreezeClick,
                enabled = !uiState.isFreezeButtonLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    }
}
