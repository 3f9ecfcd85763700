/*
 * Shows the user's devices screen as one of four states: a spinner while loading, an error message
 * with a retry button, an empty message, or a scrolling list of device rows. UserDevicesScreen
 * reads the ViewModel's uiState and passes it, with the retry and delete handlers, to the
 * stateless UserDevicesLayout, which picks what to draw from the state. Deleting takes two steps.
 * The cross button on a row only opens a confirmation dialog whose visibility the row keeps
 * itself. Only confirming calls onDeleteClick with the device id, and any change to the list comes
 * back through uiState.
 */
package ru.calvovel.android.user.devices.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.LitresTwoActionsDialog
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun UserDevicesScreen(viewModel: UserDevicesViewModel) {
    // collectAsState recomposes this screen each time uiState emits, and the delegate always reads
    // the latest value.
    val uiState by viewModel.uiState.collectAsState()

    // Method references pass the ViewModel's handlers down, so the layout needs only a state and
    // plain lambdas.
    UserDevicesLayout(
        state = uiState,
        onRetryClick = viewModel::onRetryClicked,
        onDeleteClick = viewModel::onDeleteDeviceClicked
    )
}

@Composable
internal fun UserDevicesLayout(
    state: UserDevicesUiState,
    onRetryClick: () -> Unit,
    onDeleteClick: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        when (state) {
            UserDevicesUiState.Loading -> {
                // The Box aligns its content to the top start, so the spinner is centred
                // explicitly with BoxScope.align.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            UserDevicesUiState.Error -> {
                UserDevicesMessage(
                    message = stringResource(R.string.profile_devices_error),
                    actionText = stringResource(R.string.profile_devices_retry),
                    onActionClick = onRetryClick
                )
            }

            // Null action text and callback make UserDevicesMessage show the message alone,
            // without a button.
            UserDevicesUiState.Empty -> {
                UserDevicesMessage(
                    message = stringResource(R.string.profile_devices_empty),
                    actionText = null,
                    onActionClick = null
                )
            }

            is UserDevicesUiState.Content -> {
                UserDevicesContent(
                    state = state,
                    onDeleteClick = onDeleteClick
                )
            }
        }
    }
}

@Composable
private fun UserDevicesMessage(
    message: String,
    actionText: String?,
    onActionClick: (() -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        // The button appears only when both the text and the callback are present; if either is
        // null, no button is shown.
        if (actionText != null && onActionClick != null) {
            LitresSpacer(16.dp)
            Button(onClick = onActionClick) {
                Text(text = actionText)
            }
        }
    }
}

@Composable
private fun UserDevicesContent(
    state: UserDevicesUiState.Content,
    onDeleteClick: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Keying rows by id keeps each row's remembered dialog state with its own device when
        // items are removed or reordered; LazyColumn rejects duplicate keys, so ids must be
        // unique.
        items(state.devices, key = { it.id }) { device ->
            UserDeviceRow(
                ui = device,
                onDeleteClick = onDeleteClick
            )
        }
    }
}

@Composable
internal fun UserDeviceRow(
    ui: UserDeviceUi,
    onDeleteClick: (String) -> Unit
) {
    // Keyed on ui.id, the flag resets to false if this row is reused for another device. Plain
    // remember does not keep it across configuration changes.
    val isDeleteDialogVisible = remember(ui.id) { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text column the width left after the icon button, so a long name
        // wraps and ends with an ellipsis instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = ui.name,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // A blank date skips both the spacer and the text, so a row with only a name has no
            // extra gap.
            if (ui.usageDate.isNotBlank()) {
                LitresSpacer(2.dp)
                Text(
                    text = ui.usageDate,
                    style = LitresTextStyles.capture,
                    color = MaterialTheme.colorScheme.contentSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The tap only opens the confirmation dialog; nothing is deleted yet.
        IconButton(onClick = { isDeleteDialogVisible.value = true }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cross_24),
                contentDescription = stringResource(R.string.profile_devices_delete),
            )
        }
    }
    // The divider sits outside the Row, so one is drawn under every item, including the last.
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    // The dialog is composed only while the flag is true, and closing it means setting the flag
    // back to false.
    if (isDeleteDialogVisible.value) {
        // Confirming hides the dialog before reporting the id upward. Dismissing only hides it and
        // reports nothing.
        DeleteDeviceDialog(
            deviceName = ui.name,
            onConfirm = {
                isDeleteDialogVisible.value = false
                onDeleteClick(ui.id)
            },
            onDismiss = { isDeleteDialogVisible.value = false }
        )
    }
}

@Composable
internal fun DeleteDeviceDialog(
    deviceName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The device name is formatted into the description string. The cancel label goes in the
    // secondary slot and the delete label in the main confirm slot, which runs onConfirm.
    LitresTwoActionsDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.profile_devices_delete_title),
        description = stringResource(R.string.profile_devices_delete_message, deviceName),
        confirmButtonTextSecondary = stringResource(R.string.profile_devices_cancel),
        confirmButtonText = stringResource(R.string.profile_devices_delete),
        onConfirmClick = onConfirm
    )
}
