package ru.calvovel.android.customdebug.pushgeneration.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.customdebug.pushgeneration.R
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun PushGenerationScreen(composeNavigator: ComposeFeatureNavigator) {
    // The view model comes from Koin, scoped to the current owner, so the input survives
    // recomposition and configuration changes.
    val viewModel = koinViewModel<PushGenerationViewModel>()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    PushGenerationLayout(
        state = state,
        callbacks = PushGenerationCallbacks(
            onBackClick = composeNavigator::popBackStackOrClose,
            onHeaderChange = viewModel::onHeaderChange,
            onTextChange = viewModel::onTextChange,
            onImageUrlChange = viewModel::onImageUrlChange,
            onButtonTextChange = viewModel::onButtonTextChange,
            onDeepLinkChange = viewModel::onDeepLinkChange,
            onButtonDeepLinkChange = viewModel::onButtonDeepLinkChange,
            onSendClick = viewModel::onSendClick,
        )
    )
}

@Composable
fun PushGenerationLayout(state: PushGenerationUiState, callbacks: PushGenerationCallbacks) {
    // Resolved once here and passed down, so both info blocks use the same copy confirmation text.
    val copiedMessage = stringResource(id = R.string.push_generation_copied)
    // Called outside the Scaffold so the snackbar effect runs regardless of which content is on
    // screen.
    val snackbarHostState = SnackbarErrorBuildHost(state)

    Scaffold(
        topBar = { PushGenerationTopBar(onBackClick = callbacks.onBackClick) },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(top = 0),
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            PushInfoBlocks(
                state = state,
                copiedMessage = copiedMessage,
            )

            PushInputFields(
                input = state.input,
                callbacks = callbacks
            )

            LitresSpacer(16.dp)
            // Stays disabled until the state allows sending, and shows a loading indicator while a
            // send is in progress.
            LitresButton(
                title = stringResource(id = R.string.send),
                loadingState = state.isLoading,
                onClick = callbacks.onSendClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                enabled = state.canSend,
            )
        }
    }
}

// Holds the snackbar state and reports when the build is a Huawei one.
@Composable
private fun SnackbarErrorBuildHost(state: PushGenerationUiState): SnackbarHostState {
    val huaweiUnavailableMessage = stringResource(id = R.string.push_generation_huawei_unavailable)
    // Remembered so the same host survives recomposition; a new instance each time would drop a
    // snackbar that is still showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on isHuaweiBuild, so the snackbar shows once when the flag turns true and is not
    // re-shown on other state changes; a null flag shows nothing.
    LaunchedEffect(state.isHuaweiBuild) {
        if (state.isHuaweiBuild == true) {
            snackbarHostState.showSnackbar(huaweiUnavailableMessage)
        }
    }
    return snackbarHostState
}

/**
 * No-op callbacks for previews, where there is no view model or navigator.
 */
internal fun previewCallbacks() = PushGenerationCallbacks(
    onBackClick = {},
    onHeaderChange = {},
    onTextChange = {},
    onImageUrlChange = {},
    onButtonTextChange = {},
    onDeepLinkChange = {},
    onButtonDeepLinkChange = {},
    onSendClick = {},
)

@Composable
private fun ColumnScope.PushInputFields(
    input: PushGenerationInput,
    callbacks: PushGenerationCallbacks
) {
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.header,
        onValueChanged = callbacks.onHeaderChange,
        label = { Text(stringResource(id = R.string.push_generation_header_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.text,
        onValueChanged = callbacks.onTextChange,
        label = { Text(stringResource(id = R.string.push_generation_text_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.imageUrl,
        onValueChanged = callbacks.onImageUrlChange,
        label = { Text(stringResource(id = R.string.push_generation_image_url_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.buttonText,
        onValueChanged = callbacks.onButtonTextChange,
        label = { Text(stringResource(id = R.string.push_generation_button_text_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.deepLink,
        onValueChanged = callbacks.onDeepLinkChange,
        label = { Text(stringResource(id = R.string.push_generation_deep_link_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.buttonDeepLink,
        onValueChanged = callbacks.onButtonDeepLinkChange,
        label = { Text(stringResource(id = R.string.push_generation_button_deep_link_label)) },
    )
}

@Composable
private fun ColumnScope.PushInfoBlocks(
    state: PushGenerationUiState,
    copiedMessage: String,
) {
    // The copy label is the clip description given to the clipboard, not text shown on screen.
    PushInfoBlock(
        label = stringResource(id = R.string.push_generation_device_id_label),
        value = state.deviceId,
        copyLabel = "DeviceUUID",
        copiedMessage = copiedMessage,
    )
    LitresSpacer(16.dp)
    PushInfoBlock(
        label = stringResource(id = R.string.push_generation_fcm_token_label),
        value = state.fcmToken,
        copyLabel = "FCMToken",
        copiedMessage = copiedMessage,
    )
    LitresSpacer(16.dp)
}

@Composable
private fun ColumnScope.PushInfoBlock(
    label: String,
    value: String?,
    copyLabel: String,
    copiedMessage: String,
) {
    // Read here during composition, because the click lambda runs outside composition and cannot
    // read a CompositionLocal.
    val context = LocalContext.current
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(),
    )
    LitresSpacer(8.dp)
    Text(
        text = value ?: stringResource(id = R.string.push_generation_value_not_received),
        modifier = Modifier.fillMaxWidth(),
    )
    // The copy button appears only once a value has arrived; while it is null the placeholder text
    // is shown and there is nothing to copy.
    if (value != null) {
        LitresSpacer(8.dp)
        // Forces the short button style for this button alone, leaving the Send button at its
        // default size.
        CompositionLocalProvider(localButtonShortState provides true) {
            LitresButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.push_generation_copy),
                onClick = {
                    copyToClipboard(
                        context = context,
                        message = copiedMessage,
                        label = copyLabel,
                        text = value
                    )
                }
            )
        }
    }
}
