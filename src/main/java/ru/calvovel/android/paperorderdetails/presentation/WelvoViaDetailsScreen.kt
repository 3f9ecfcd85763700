/*
 * Builds an order-details screen in Compose. WelvoViaDetailsScreen loads a Koin module tied to
 * this composition and gets a view model keyed by orderId. It collects that view model's uiState
 * and wires its methods into a WelvoViaDetailsCallbacks bundle. WelvoViaDetailsLayout draws a top
 * bar and then a content, loading or error layout chosen from the state, while the Scaffold adds a
 * bottom button and a swipeable snackbar host. One-off actions from the view model's SharedFlow go
 * through ObserveActions to WelvoViaDetailsActionCollector, which receives the navigator, the
 * cancel-dialog flag, the snackbar host and the context.
 */
package ru.calvovel.android.paperorderdetails.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.paper.R
import ru.calvovel.android.paperorderdetails.di.welvoViaDetailsModule
import ru.calvovel.android.paperorderdetails.presentation.ui.ContentLayout
import ru.calvovel.android.paperorderdetails.presentation.ui.ErrorLayout
import ru.calvovel.android.paperorderdetails.presentation.ui.LoadingLayout

/**
 * Stateless: it draws whatever uiState it is given and only forwards clicks to callbacks, so it
 * can be previewed or tested without the view model.
 */
@Composable
fun WelvoViaDetailsLayout(
    uiState: WelvoViaDetailsUiState,
    callbacks: WelvoViaDetailsCallbacks,
    isTablet: Boolean,
    isLandscape: Boolean,
    isSupportVisible: Boolean,
    isSupportEnabled: Boolean,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresTopAppBar(
            onBackClick = callbacks.onBackButtonClicked,
            title = null,
            actions = {},
            backgroundColor = MaterialTheme.colorScheme.background
        )

        // Each of the three state kinds gets its own layout, and only Content receives the tablet,
        // landscape and support flags.
        when (uiState) {
            is WelvoViaDetailsUiState.Content -> {
                ContentLayout(
                    state = uiState,
                    callbacks = callbacks,
                    isTablet = isTablet,
                    isLandscape = isLandscape,
                    isSupportVisible = isSupportVisible,
                    isSupportEnabled = isSupportEnabled
                )
            }

            is WelvoViaDetailsUiState.Loading -> {
                LoadingLayout(isTablet = isTablet)
            }

            is WelvoViaDetailsUiState.Error -> {
                // Retry goes to callbacks.onRetryClicked, which the screen binds to
                // uiModel::onRetryClicked, so reloading is up to the view model.
                ErrorLayout(
                    errorType = uiState.type,
                    onRetryClicked = callbacks.onRetryClicked
                )
            }
        }
    }
}

/**
 * The content lambda ignores the inner padding that Scaffold passes it, and this lint check would
 * flag that.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
internal fun WelvoViaDetailsScreen(
    orderId: Int,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Must run before koinViewModel so the module's definitions exist when the view model is
    // resolved; unloadOnForgotten drops the module once this composable leaves composition.
    rememberKoinModules(unloadOnForgotten = true) { listOf(welvoViaDetailsModule) }
    // parametersOf hands orderId to the module's view model factory.
    val uiModel = koinViewModel<WelvoViaDetailsViewModel> { parametersOf(orderId) }
    val uiState by uiModel.uiState.collectAsStateWithLifecycle()
    // The three dialog flags use rememberSaveable, so an open dialog stays open after rotation.
    val showCancelOrderDialog = rememberSaveable { mutableStateOf(false) }
    val showSupportDialog = rememberSaveable { mutableStateOf(false) }
    val errorDialogState = rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current

    // Keyed on uiModel, the bundle is rebuilt only for a new view model instance, and its lambdas
    // keep the context captured at that time.
    val callbacks = remember(uiModel) {
        // Arguments are positional, so their order must follow the WelvoViaDetailsCallbacks
        // constructor; swapping two lambdas of the same type still compiles. The last two lambdas
        // build tel: and mailto: URIs from the given string and start dial and send-to intents.
        WelvoViaDetailsCallbacks(
            uiModel::onBackButtonClicked,
            uiModel::onGreatButtonClicked,
            uiModel::onRetryClicked,
            {
                // Confirming the cancel closes both the error and the cancel dialog first, then
                // tells the view model.
                errorDialogState.value = false
                showCancelOrderDialog.value = false
                uiModel.onCancelOrderConfirmed()
            },
            {
                // Only the error flag is cleared here, and the cancel dialog keeps its state.
                errorDialogState.value = false
                uiModel.onErrorDialogDismissed()
            },
            {
                showCancelOrderDialog.value = false
                uiModel.onCancelOrderDismissed()
            },
            { showSupportDialog.value = true },
            { showSupportDialog.value = false },
            { phone: String ->
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            },
            { email: String ->
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
            },
        )
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Only the TABLET_10 breakpoint counts as a tablet, and every other breakpoint is laid out as
    // a phone.
    val isTablet = LocalContext
        .current
        .getDisplayBreakpoint() == DisplayBreakpoint.TABLET_10
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // True only on a tablet in landscape, e.g. a tablet in portrait gives false, and GreatButton
    // then fills the width.
    val isVisibility = isTablet && isLandscape

    // The layout's isSupportVisible comes from showSupportDialog and its isSupportEnabled from
    // errorDialogState.
    Scaffold(
        bottomBar = {
            if (uiState is WelvoViaDetailsUiState.Content) {
                // The bottom button exists only while the state is Content, so loading and error
                // screens have no bottom bar.
                GreatButton(callbacks, isVisibility)
            }
        },
        snackbarHost = {
            LoadingDataFailureSnackbar(
                isTablet,
                snackbarHostState
            )
        },
        content = {
            WelvoViaDetailsLayout(
                uiState,
                callbacks,
                isTablet,
                isLandscape,
                showSupportDialog.value,
                errorDialogState.value,
            )
        }
    )

    // System back uses the same callback as the top bar arrow, so the view model decides what back
    // does.
    BackHandler(onBack = callbacks.onBackButtonClicked)

    // In this file the cancel-dialog flag is only ever cleared, and the collector is the one other
    // place it is passed.
    ObserveActions(
        uiModel.uiAction,
        composeFeatureNavigator,
        showCancelOrderDialog,
        coroutineScope,
        snackbarHostState,
    )
}

/**
 * The isTablet parameter receives isVisibility from the screen, so the 688 dp cap applies only to
 * a tablet in landscape.
 */
@Composable
private fun GreatButton(callbacks: WelvoViaDetailsCallbacks, isTablet: Boolean) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Width is set first, then the 16 dp padding and the navigation-bar insets are applied
        // inside that width.
        LitresButton(
            text = stringResource(R.string.paperbook_great),
            onClick = callbacks.onGreatButtonClicked,
            size = ButtonSize.L,
            modifier = (
                if (isTablet) {
                    Modifier.widthIn(max = 688.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
                )
                .padding(16.dp)
                .windowInsetsPadding(WindowInsets.navigationBars),
        )
    }
}

/**
 * Unlike the button, the snackbar's 360 dp cap uses plain isTablet, so it applies in both
 * orientations.
 */
@Composable
private fun LoadingDataFailureSnackbar(isTablet: Boolean, state: SnackbarHostState) {
    LitresSwipeSnackbarState(
        state = state,
        modifier = (
            if (isTablet) {
                Modifier.widthIn(max = 360.dp)
            } else {
                Modifier.fillMaxWidth()
            }
            ).padding(horizontal = 4.dp),
        dismissContent = {
            LoadingDataFailureSnackbarContent(state)
        }
    )
}

/**
 * Collection lives only while this composable is in composition and is cancelled when it leaves.
 */
@Composable
private fun ObserveActions(
    flow: SharedFlow<WelvoViaDetailsUiAction>,
    navigator: ComposeFeatureNavigator,
    showCancelOrderDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    // Keyed only on navigator, the collector keeps the context, flag and scope from its launch
    // until navigator changes.
    LaunchedEffect(navigator) {
        // The collector object is passed to collect, so each emitted action goes to its emit in
        // emission order.
        flow.collect(
            WelvoViaDetailsActionCollector(
                navigator,
                showCancelOrderDialog,
                scope,
                snackbarHostState,
                context,
            )
        )
    }
}
