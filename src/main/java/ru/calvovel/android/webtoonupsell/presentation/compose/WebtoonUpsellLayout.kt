/*
 * Shows the upsell as a modal bottom sheet fed by the view model's UI state, plus an error alert
 * drawn outside the sheet. Two remembered flags drive what is on screen: the sheet starts visible
 * and the alert starts hidden. Events from the view model flip these flags: Close hides the sheet
 * and ShowFailureAlert opens the alert. Dismissing the sheet and pressing its close button both go
 * through one remembered callback built from the sheet state and callbacks.onCloseButtonClick.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose

import android.annotation.SuppressLint

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import org.koin.compose.viewmodel.koinViewModel

import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.webtoonupsell.R
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellEvent
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellState
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun WebtoonUpsellLayout(
    model: WebtoonUpsellViewModel = koinViewModel(),
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    callbacks: WebtoonUpsellCallbacks
) {
    // Until the flow emits, the content is rendered with WebtoonUpsellState.None.
    val uiState = model.uiState.collectAsState(WebtoonUpsellState.None)
    val showAlertDialog = remember {
        mutableStateOf(false)
    }
    val isBottomSheetVisible = remember {
        mutableStateOf(true)
    }

    // Keyed on the model, so observation restarts only when a different view model instance is
    // passed in.
    LaunchedEffect(model) {
        model.events.observe(owner) {
            when (it) {
                is WebtoonUpsellEvent.Close -> {
                    isBottomSheetVisible.value = false
                }
                is WebtoonUpsellEvent.ShowFailureAlert -> {
                    showAlertDialog.value = true
                }
            }
        }
    }

    val cornerRadius = 16.dp
    // No code here sets the flag back to true, so after a Close event the sheet and its remembered
    // state stay gone.
    if (isBottomSheetVisible.value) {
        // Passing true skips the partially expanded state, so the sheet opens fully.
        val sheetState = rememberModalBottomSheetState(true)
        val closeClickCallback = rememberBottomSheetCloseClickCallback(
            sheetState,
            onDismissRequest = callbacks.onCloseButtonClick
        )
        ModalBottomSheet(
            // Only the top corners are rounded
            shape = RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius
            ),
            onDismissRequest = closeClickCallback,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
            dragHandle = null
        ) {
            // The builder returns a function that must be invoked with the sheet's column scope as
            // receiver, which is why it is called with this.
            webtoonUpsellSheetContent(
                state = uiState,
                callbacks = callbacks,
                onCloseButtonClick = closeClickCallback
            ).invoke(this)
        }
    }
    // The alert does not depend on the sheet flag, so it can appear after the sheet is closed;
    // both of its dismiss paths only reset the local flag and call none of the callbacks.
    if (showAlertDialog.value) {
        AlertDialog(
            onDismissRequest = { showAlertDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showAlertDialog.value = false }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            title = {
                Text(text = stringResource(R.string.webtoon_upsell_error_title))
            },
            text = {
                Text(text = stringResource(R.string.webtoon_upsell_error_message))
            }
        )
    }
}
