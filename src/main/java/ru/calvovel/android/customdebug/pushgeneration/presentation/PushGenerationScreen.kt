/*
 * Builds a debug screen for composing a test push notification. The entry composable gets its view
 * model from Koin, collects its UI state with lifecycle awareness, and bundles the view model's
 * edit and send handlers, plus a back-stack dismiss, into one callbacks object. The layout itself
 * holds no state: it renders only the state and callbacks it is given, so previewCallbacks can
 * drive it with no-op lambdas. Input fields forward every edit through those callbacks, while the
 * info blocks show the device ID and FCM token with a copy button once a value exists.
 */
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
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.customdebug.pushgeneration.R
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun PushGenerationScreen(composeNavigator: ComposeFeatureNavigator) {
    val viewModel = koinViewModel<PushGenerationViewModel>()
    // collectAsStateWithLifecycle stops collecting uiState while the lifecycle is below STARTED
    // and resumes afterwards, so the screen shows the latest value again on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Every handler is a method reference captured here, so the layout and its children never
    // reach the view model directly and stay renderable with any callbacks.
    PushGenerationLayout(
        state = state,
        callbacks = PushGenerationCallbacks(
            onDismiss = composeNavigator::popBackStackOrClose,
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
    // Resolved during composition so it follows the current locale, then handed to the body under
    // the parameter name screenTitle.
    val copiedMessage = stringResource(id = R.string.push_generation_copied)
    // Created before the Scaffold so the snackbar slot reads the same remembered host state that
    // the Huawei effect writes to.
    val snackbarHostState = SnackbarErrorBuildHost(state)

    // Because WindowInsets(top = 0) leaves every side at zero, the paddings given to the body come
    // from the top bar and snackbar slots only, not from system bars.
    Scaffold(
        topBar = { LitresTopAppBar(onNavigationClick = callbacks.onDismiss, onCloseClick = callbacks.onDismiss) },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(top = 0),
    ) { paddings ->
        // The scrollable body: input fields, the send button (enabled while sending is
        // available) and the two info blocks.
        PushGenerationLayoutContent(
            paddingValues = paddings,
            uiState = state,
            callbacks = callbacks,
            screenTitle = copiedMessage,
        )
    }
}

// Holds the snackbar state and reports when the build is a Huawei one.
@Composable
private fun SnackbarErrorBuildHost(state: PushGenerationUiState): SnackbarHostState {
    val huaweiUnavailableMessage = stringResource(id = R.string.push_generation_huawei_unavailable)
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on isHuaweiBuild, the effect restarts only when that value changes, not on every
    // recomposition. A change to true shows the message once. A change away from true cancels the
    // running effect, and that also cancels the suspended showSnackbar call.
    LaunchedEffect(state.isHuaweiBuild) {
        // The comparison with true makes null behave like false, so no snackbar appears while the
        // flag is unknown.
        if (state.isHuaweiBuild == true) {
            snackbarHostState.showSnackbar(huaweiUnavailableMessage)
        }
    }
    return snackbarHostState
}

/**
 * No-op handlers give the stateless layout something to run with when no view model or navigator
 * exists.
 */
internal fun previewCallbacks() = PushGenerationCallbacks(
    onDismiss = {},
    onHeaderChange = {},
    onTextChange = {},
    onImageUrlChange = {},
    onButtonTextChange = {},
    onDeepLinkChange = {},
    onButtonDeepLinkChange = {},
    onSendClick = {},
)

/**
 * The six fields are controlled: each shows the matching input value and forwards keystrokes
 * unchanged to its callback, so the text only changes on screen once new state comes back.
 */
@Composable
internal fun ColumnScope.PushInputFields(
    input: PushGenerationInput,
    callbacks: PushGenerationCallbacks
) {
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.header,
        onValueChange = callbacks.onHeaderChange,
        label = { Text(stringResource(id = R.string.push_generation_header_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.text,
        onValueChange = callbacks.onTextChange,
        label = { Text(stringResource(id = R.string.push_generation_text_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.imageUrl,
        onValueChange = callbacks.onImageUrlChange,
        label = { Text(stringResource(id = R.string.push_generation_image_url_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.buttonText,
        onValueChange = callbacks.onButtonTextChange,
        label = { Text(stringResource(id = R.string.push_generation_button_text_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.deepLink,
        onValueChange = callbacks.onDeepLinkChange,
        label = { Text(stringResource(id = R.string.push_generation_deep_link_label)) },
    )
    LitresSpacer(16.dp)
    LitresTextField(
        modifier = Modifier.fillMaxWidth(),
        value = input.buttonDeepLink,
        onValueChange = callbacks.onButtonDeepLinkChange,
        label = { Text(stringResource(id = R.string.push_generation_button_deep_link_label)) },
    )
}

@Composable
internal fun ColumnScope.PushInfoBlocks(
    state: PushGenerationUiState,
    copiedMessage: String,
) {
    // The copy labels DeviceUUID and FCMToken become the ClipData labels and never appear on
    // screen.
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
    // The trailing spacer also follows the last block, leaving 16 dp below the token.
    LitresSpacer(16.dp)
}

@Composable
private fun ColumnScope.PushInfoBlock(
    label: String,
    value: String?,
    copyLabel: String,
    copiedMessage: String,
) {
    // Read here because onClick runs outside composition, where LocalContext cannot be accessed.
    val context = LocalContext.current
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(),
    )
    LitresSpacer(8.dp)
    // A null value shows the not-received placeholder instead of an empty line.
    Text(
        text = value ?: stringResource(id = R.string.push_generation_value_not_received),
        modifier = Modifier.fillMaxWidth(),
    )
    // The copy button exists only for a non-null value, so copyToClipboard always receives real
    // text and a missing token offers nothing to copy.
    if (value != null) {
        LitresSpacer(8.dp)
        // The short button style is provided only inside this block, so other buttons on the
        // screen keep their default state.
        CompositionLocalProvider(localButtonShortState provides true) {
            LitresButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.push_generation_copy),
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

/**
 * Puts [text] on the clipboard under [label] and confirms with a short toast; without a clipboard
 * service nothing is copied, but the toast is still shown.
 */
internal fun copyToClipboard(context: Context, message: String, label: String, text: String) {
    val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    clipboardManager?.setPrimaryClip(ClipData.newPlainText(label, text))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
