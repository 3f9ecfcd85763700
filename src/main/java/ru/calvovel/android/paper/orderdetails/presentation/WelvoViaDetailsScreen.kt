/*
 * Shows the details of one paper order, chosen by its id, using a feature Koin module and a view
 * model built with that id. The view model's UI state picks the body: content, loading or error.
 * All user events go through one callback bundle, which either calls the view model or sets one of
 * three saved flags: cancel dialog, support sheet and failure snackbar. One-off UI actions from
 * the view model are collected in an effect and passed to a collector that gets the navigator, the
 * cancel-dialog flag, the snackbar host and a coroutine scope. On 10-inch tablets in landscape,
 * the content, bottom button and snackbar share a capped width.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet10
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarHostDrawer
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.paper.orderdetails.R
import ru.calvovel.android.paper.orderdetails.di.welvoViaDetailsModule
import ru.calvovel.android.paper.orderdetails.presentation.ui.ContentLayout
import ru.calvovel.android.paper.orderdetails.presentation.ui.ErrorLayout
import ru.calvovel.android.paper.orderdetails.presentation.ui.LoadingLayout

/**
 * The Scaffold content lambda never uses its padding argument, so the lint warning about that is
 * suppressed.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun WelvoViaDetailsScreen(
    orderId: Int,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Keeps the feature's Koin module loaded while the screen is in composition
    rememberKoinModules(unloadOnForgotten = true, unloadOnAbandoned = false) {
        listOf(welvoViaDetailsModule)
    }
    // Koin hands orderId to the view model as a constructor parameter; the instance lives as long
    // as the ViewModelStoreOwner, not this composition.
    val viewModel: WelvoViaDetailsViewModel = koinViewModel { parametersOf(orderId) }
    // Collection pauses while the lifecycle is below STARTED, so uiState holds its last value
    // while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // These flags are saveable, so an open dialog or sheet stays open across configuration
    // changes. Callbacks get the MutableState objects and write to them; the layout only reads
    // their current values.
    val showCancelOrderDialog = rememberSaveable { mutableStateOf(false) }
    val showSupport = rememberSaveable { mutableStateOf(false) }
    val showLoadingFailureSnackbar = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed only on viewModel, so the bundle is built once per view model instance. The context
    // and flag states captured here are the ones from that first build.
    val callbacks = remember(viewModel) {
        WelvoViaDetailsCallbacks(
            onBackButtonClicked = viewModel::onBackButtonClicked,
            onGreatButtonClicked = viewModel::onGreatButtonClicked,
            onRetryClicked = viewModel::onRetryClicked,
            onCancelOrderConfirmationClicked = CancelOrderConfirmCallback(
                viewModel,
                showLoadingFailureSnackbar,
                showCancelOrderDialog
            ),
            onCancelOrderCancellationClicked = DismissCancelOrderCallback(
                showLoadingFailureSnackbar,
                viewModel
            ),
            onShowCancelOrderDialog = ShowCancelOrderCallback(showCancelOrderDialog, viewModel),
            onShowErrorDialog = SupportModalCallback(
                composeFeatureNavigator,
                context,
                viewModel
            ),
            onShowSupportDialog = ShowSupportCallback(showSupport, viewModel),
            onHideSupportDialog = HideSupportCallback(showSupport),
            onCallSupport = ModalDismissCallback(viewModel, context),
            onEmailSupport = ModalConfirmCallback(viewModel, context),
            onContentFirstVisible = viewModel::onContentFirstVisible,
            onUiActionConsumed = viewModel::onUiActionConsumed,
        )
    }

    // This host uses plain remember, unlike the flags above, so a snackbar being shown is not
    // restored after recreation.
    val loadingFailureSnackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val isUnfoldTablet = LocalContext.current.isTablet10()
    // Only 10-inch tablets can report landscape here. A phone held sideways gets false and keeps
    // full width.
    val isLandscape = if (isUnfoldTablet) LocalContext.current.isLandscape else false
    // For example, a tablet in landscape gives content at most 688dp wide; every other case fills
    // the width. The same modifier is shared by the body, the bottom button and the snackbar.
    val contentPadding: Modifier =
        if (isLandscape) Modifier.widthIn(max = 688.dp) else Modifier.fillMaxWidth()
    Scaffold(
        bottomBar = {
            if (uiState is WelvoViaDetailsUiState.Content) GreatButton(contentPadding, callbacks)
        },
        snackbarHost = {
            LoadingDataFailureSnackbar(contentPadding, loadingFailureSnackbarHostState)
        },
    ) {
        WelvoViaDetailsLayout(
            uiState = uiState,
            callbacks = callbacks,
            showCancelOrderDialog = showCancelOrderDialog.value,
            showSupport = showSupport.value,
            showLoadingFailureSnackbar = showLoadingFailureSnackbar.value,
            modifier = contentPadding,
            spacing = 16.dp
        )
    }

    // The system back gesture and the top bar's navigation icon call the same view-model callback.
    BackHandler(onBack = callbacks.onBackButtonClicked)

    // Runs on every recomposition, but the effect inside restarts only when the navigator changes.
    ObserveActions(
        viewModel.uiAction,
        callbacks,
        composeFeatureNavigator,
        showCancelOrderDialog,
        coroutineScope,
        loadingFailureSnackbarHostState
    )
}

@Composable
internal fun WelvoViaDetailsLayout(
    uiState: WelvoViaDetailsUiState,
    callbacks: WelvoViaDetailsCallbacks,
    showCancelOrderDialog: Boolean,
    showSupport: Boolean,
    showLoadingFailureSnackbar: Boolean,
    modifier: Modifier,
    spacing: Dp,
) {
    // Centres children horizontally, so a width-capped body sits in the middle of a wide screen.
    Column(
        modifier = Modifier.background(color = MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No title and no actions: the bar only supplies the back navigation icon.
        LitresTopAppBar(
            onNavigationClick = (callbacks.onBackButtonClicked),
            title = null,
            actions = {},
            containerColor = MaterialTheme.colorScheme.background,
        )
        // An exhaustive when over the sealed state. The error branch gets only the error type and
        // the retry callback, not the shared modifier.
        when (uiState) {
            is WelvoViaDetailsUiState.Content -> ContentLayout(
                uiState,
                callbacks,
                showCancelOrderDialog,
                showSupport,
                showLoadingFailureSnackbar,
                spacing,
                modifier,
            )

            is WelvoViaDetailsUiState.Loading -> LoadingLayout(modifier)
            is WelvoViaDetailsUiState.Error -> ErrorLayout(
                type = uiState.type,
                callback = callbacks.onRetryClicked
            )
        }
    }
}

@Composable
private fun GreatButton(
    contentPadding: Modifier,
    callbacks: WelvoViaDetailsCallbacks
) {
    // The full-width Box centres the button. Padding comes after the width cap, so on a capped
    // tablet the button's inner area is at most 688 − 2×16 = 656dp.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        LitresButton(
            modifier = contentPadding
                .padding(16.dp),
            buttonSize = ButtonSize.L,
            text = stringResource(id = R.string.paperbook_great),
            onClickAction = callbacks.onGreatButtonClicked,
        )
    }
}

@Composable
private fun ObserveActions(
    actions: Flow<WelvoViaDetailsUiAction>,
    callbacks: WelvoViaDetailsCallbacks,
    router: ComposeFeatureNavigator,
    showCancelOrderDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    loadingFailureSnackbarHostState: SnackbarHostState
) {

    val context = LocalContext.current
    // Keyed on router only: the callbacks, the flag state, the scope, the snackbar host and the
    // context are captured when the effect starts and are not refreshed on recomposition.
    LaunchedEffect(router) {
        // collect suspends for as long as the effect lives and passes each emitted action to the
        // collector in order. Collection stops when the screen leaves composition.
        actions.collect(
            UiActionCollector(
                navigator = router,
                showCancelOrderDialog = showCancelOrderDialog,
                scope = coroutineScope,
                callbacks = callbacks,
                snackbarHostState = loadingFailureSnackbarHostState,
                context = context,
            )
        )
    }
}

@Composable
private fun LoadingDataFailureSnackbar(
    contentPadding: Modifier,
    loadingFailureSnackbarHostState: SnackbarHostState
) {
    // The drawer's isLandscape argument gets this size check only, without the orientation test
    // used in the screen.
    val isTablet10 = LocalContext.current.isTablet10()
    // Wrapping in contentPadding keeps the snackbar no wider than the content on landscape
    // tablets.
    Box(modifier = contentPadding) {
        LitresSwipeSnackbarState(
            state = loadingFailureSnackbarHostState,
            modifier = Modifier.fillMaxWidth(),
            snackbar = {
                ProvideTextStyle(LitresTheme.typography.label2) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        // "it" is the current SnackbarData, so the message comes from whatever the
                        // collector passed to showSnackbar.
                        Text(
                            text = it.visuals.message,
                            color = LitresTheme.colors.textAndIconsStatic90
                        )
                        // The drawer reads the same host state, so its action slot belongs to the
                        // snackbar currently shown.
                        LitresSnackbarHostDrawer(
                            hostState = loadingFailureSnackbarHostState,
                            actionColor = LitresTheme.colors.textAndIconsAccentYellow,
                            isLandscape = isTablet10,
                            modifier = Modifier.padding(start = 16.dp)
                        )
                    }
                }
            },
        )
    }
}
