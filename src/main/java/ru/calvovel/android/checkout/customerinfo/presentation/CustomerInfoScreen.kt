/*
 * Shows a bottom sheet where the user enters a recipient's full name and email, and sees a phone
 * number they cannot edit. CustomerInfoScreen loads the Koin module and gets CustomerInfoViewModel
 * with the passed args. It then collects the view model's uiState and draws
 * CustomerInfoBottomSheet, which renders CustomerInfoLayout, once a state exists. Text edits and
 * the save click go to the view model through a CustomerInfoCallbacks bundle. ObserveActions
 * collects the view model's uiAction flow, and closing always hides the sheet before navigating
 * back.
 */
package ru.calvovel.android.checkout.customerinfo.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.customerinfo.di.customerInfoModule
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LitresAlert
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.annotatedStringResource
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerInfoScreen(
    args: CustomerInfoArgs?,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Loads the feature's Koin module for as long as this screen stays in composition
    val koin = getKoin()
    // remember has no keys, so the loader is built on the first composition only and
    // recompositions do not load the module again; it is created before koinViewModel below
    // resolves the view model.
    remember {
        CompositionKoinModuleLoader(listOf(customerInfoModule), koin, true, false)
    }
    // The nullable args are passed as the view model's injection parameter, so a null args value
    // reaches the view model as is.
    val viewModel: CustomerInfoViewModel = koinViewModel(
        parameters = { parametersOf(args) }
    )
    // The state is nullable; collectAsStateWithLifecycle collects only while the lifecycle is at
    // least STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // With skipPartiallyExpanded set to true, the sheet has no half-open stop and opens straight
    // to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on viewModel and the navigator, so the same callbacks object survives recompositions;
    // scope and sheetState are themselves remembered, so the captured references stay valid.
    val callbacks = remember(viewModel, composeFeatureNavigator) {
        CustomerInfoCallbacks(
            onClose = {
                // Hide the sheet first, then leave the screen
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // popBackStackOrClose runs only once the hide coroutine finishes, so the sheet
                    // animates out before the screen leaves. Launching the hide and popping right
                    // away would remove the sheet mid-animation.
                    composeFeatureNavigator.popBackStackOrClose()
                }
            },
            onFullNameChanged = { viewModel.onFullNameChanged(it) },
            onEmailChanged = { viewModel.onEmailChanged(it) },
            onSaveButtonClicked = { viewModel.onSaveButtonClicked() }
        )
    }

    // While the state is null nothing is drawn, but the ObserveActions call below still runs.
    state?.let {
        LitresTheme {
            CustomerInfoBottomSheet(
                sheetState = sheetState,
                callbacks = callbacks,
                uiState = it
            )
        }
    }

    // The collector gets the same onClose as the sheet, so an action-driven close also hides the
    // sheet before popping.
    ObserveActions(viewModel.uiAction, composeFeatureNavigator, callbacks.onClose)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerInfoBottomSheet(
    sheetState: SheetState,
    callbacks: CustomerInfoCallbacks,
    uiState: CustomerInfoUiState
) {
    // Swiping the sheet down or tapping outside it calls onClose, which hides and then pops the
    // screen. The default drag handle is removed and the window insets are zeroed because the
    // layout draws its own handle bar and padding.
    ModalBottomSheet(
        onDismissRequest = callbacks.onClose,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        CustomerInfoLayout(callbacks, uiState)
    }
}

@Composable
fun CustomerInfoLayout(
    callbacks: CustomerInfoCallbacks,
    uiState: CustomerInfoUiState
) {
    // Wider screens get a width-limited sheet instead of a full-width one
    val modifier = if (LocalContext.current.getDisplayBreakpoint() != DisplayBreakpoint.PHONE) {
        // For example, any breakpoint other than PHONE caps the sheet at 640 dp, while PHONE fills
        // the full width.
        Modifier.widthIn(max = 640.dp)
    } else {
        Modifier.fillMaxWidth()
    }
    // The background comes before the padding, so the rounded background also covers the 16 dp
    // side padding.
    Column(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.background,
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .padding(horizontal = 16.dp)
    ) {
        LitresSpacer(16.dp)
        // This 32 by 4 dp rounded bar is the visible handle that replaces the sheet's default one.
        Box(
            modifier = Modifier
                .size(32.dp, 4.dp)
                .clip(RoundedCornerShape(20))
                .background(MaterialTheme.colorScheme.contentGray3)
                .align(Alignment.CenterHorizontally)
        )
        LitresSpacer(16.dp)
        // The close icon in the header uses the same onClose as dismissing the sheet.
        Header(callbacks.onClose)
        LitresSpacer(16.dp)
        LitresAlert(stringResource(R.string.paperbook_order_instructions))
        TextFields(uiState, callbacks)
        LitresSpacer(16.dp)
        // The button's click and the email field's Done key both call onSaveButtonClicked.
        LitresButton(
            size = ButtonSize.L,
            text = stringResource(R.string.save),
            onClick = callbacks.onSaveButtonClicked
        )
        LitresSpacer(12.dp)
    }
}

@Composable
fun Header(onClose: () -> Unit) {
    // The title gets weight 1f and takes all the free width, which pushes the close icon to the
    // end of the row.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.paperbook_recipient_info),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2
        )
        ClickableIcon(
            Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            ImageVector.vectorResource(R.drawable.ic_ab_close),
            stringResource(R.string.reader_label_close),
            MaterialTheme.colorScheme.contentGray3,
            onClick = onClose
        )
    }
}

@Composable
fun ObserveActions(
    uiActionFlow: SharedFlow<CustomerInfoUiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator,
    onClose: () -> Unit
) {
    // Collection restarts only if the navigator instance changes and is cancelled when this leaves
    // composition. onClose is not a key, so the collector keeps the onClose it captured when the
    // effect started.
    LaunchedEffect(composeFeatureNavigator) {
        // Actions sent to the SharedFlow while no collector is active are not handled by this
        // collector.
        uiActionFlow.collect(ObserveActionCollector(composeFeatureNavigator, onClose))
    }
}

@Composable
fun ColumnScope.TextFields(
    uiState: CustomerInfoUiState,
    callbacks: CustomerInfoCallbacks
) {
    LitresSpacer(12.dp)
    // An error is shown only when fullNameErrorRes is non-null. ImeAction.Next lets the keyboard
    // move focus on to the email field.
    LitresTextField(
        uiState.fullName,
        callbacks.onFullNameChanged,
        Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.full_name)) },
        errorMessage = uiState.fullNameErrorRes?.let { annotatedStringResource(it) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        unfocusedBorderColor = LitresColors.SatGray40
    )
    LitresSpacer(12.dp)
    // Choosing Done on the keyboard saves directly, the same as tapping the save button.
    LitresTextField(
        uiState.email,
        callbacks.onEmailChanged,
        Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.email)) },
        errorMessage = uiState.emailErrorRes?.let { annotatedStringResource(it) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { callbacks.onSaveButtonClicked() }),
        unfocusedBorderColor = LitresColors.SatGray40
    )
    // The change handler below is empty, so typed input is dropped. The disabled border uses the
    // same color as the unfocused one, so this field matches the other two.
    LitresSpacer(12.dp)
    // The phone number is shown read-only
    LitresTextField(
        uiState.phone,
        {},
        Modifier.fillMaxWidth(),
        false,
        true,
        label = { Text(stringResource(R.string.phone)) },
        placeholder = { Text(stringResource(R.string.phone_placeholder)) },
        unfocusedBorderColor = LitresColors.SatGray40,
        disabledBorderColor = LitresColors.SatGray40
    )
}
