/*
 * Shows the subscription upsell as a bottom sheet over a dimmed screen on phones, or as a centered
 * layout on larger displays. SubscriptionUpsellScreen loads the feature's Koin module, gets the
 * view model, splits its UI state into narrow derived states and builds one remembered set of
 * callbacks that the content and the effects share. The scaffold state exists only on phones, and
 * when it is null both the content branch and UiEffects take the tablet path. UiEffects routes
 * back presses, navigation actions, sheet target changes and the resume event to the same
 * callbacks and view model.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.features.subscriptionupsell.di.subscriptionUpsellModule
import ru.calvovel.android.features.subscriptionupsell.ui.layouts.SubscriptionUpsellLayout

/**
 * The introductory flag goes to the view model as a Koin parameter and to the layouts. It also
 * decides whether closing goes through the view model or straight back through the navigator.
 */
@Composable
fun SubscriptionUpsellScreen(
    isSubUpsellIntroductoryUseCase: Boolean,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    val koin = getKoin()
    // Keeps the feature module loaded while the screen is in composition and unloads it when forgotten
    remember {
        CompositionKoinModuleLoader(listOf(subscriptionUpsellModule), koin, true, false)
    }

    // The parameters lambda hands the introductory flag to the view model's Koin definition.
    val viewModel: SubscriptionUpsellViewModel =
        koinViewModel<SubscriptionUpsellViewModel>(
            parameters = { parametersOf(isSubUpsellIntroductoryUseCase) }
        )
    val scope = rememberCoroutineScope()
    val state = viewModel.uiStateFlow.collectAsState()

    // Each field gets its own derivedStateOf, so readers recompose only when that one field
    // changes, not on every new uiState.
    val isSelectButtonEnabled =
        remember {
            derivedStateOf { state.value.isSelectButtonEnabled }
        }

    val hasShownUpsell =
        remember {
            derivedStateOf { state.value.hasShownUpsell }
        }

    val dotIndicatorWidth =
        remember {
            derivedStateOf { state.value.dotIndicatorWidth }
        }

    // This stays false until errorFlow emits, and its value feeds ShowToastEffect in UiEffects.
    val isShowProgress = viewModel.errorFlow.collectAsState(initial = false)

    // Only phones show the content inside a bottom sheet
    val scaffoldState =
        if (LocalContext.current.getDisplayBreakpoint() == DisplayBreakpoint.PHONE) {
            rememberBottomSheetScaffoldState(
                bottomSheetState =
                    rememberStandardBottomSheetState(
                        initialValue =
                            when {
                                // Example: introductory true gives Expanded whatever the button
                                // state is; introductory false with the select button enabled
                                // gives Expanded; both false gives Hidden. The value only seeds
                                // the remembered sheet state, so later state changes do not move
                                // the sheet.
                                isSubUpsellIntroductoryUseCase -> SheetValue.Expanded
                                isSelectButtonEnabled.value -> SheetValue.Expanded
                                else -> SheetValue.Hidden
                            },
                        skipHiddenState = false
                    )
            )
        } else {
            null
        }

    // Keyed on viewModel and scaffoldState so the BackHandler, the scrim and the layout all share
    // one instance across recompositions.
    val callbacks =
        remember(viewModel, scaffoldState) {
            // Selecting the Lcard benefit tells the view model first and then expands the sheet;
            // on tablets scaffoldState is null, so the expand call does nothing.
            SubscriptionUpsellCallbacks(
                onCloseClick = {
                    if (isSubUpsellIntroductoryUseCase) {
                        viewModel.onIntroductoryCloseButtonClick()
                    } else {
                        // hide() suspends until the sheet animation ends, so navigateUp runs only
                        // after the sheet has slid away; on tablets the null state goes straight
                        // to navigateUp.
                        scope.launch {
                            scaffoldState?.bottomSheetState?.hide()
                            composeFeatureNavigator.navigateUp()
                        }
                    }
                },
                onBenefitSelect = viewModel::onBenefitItemSelect,
                onLcardBenefitSelect = {
                    viewModel.onLcardBenefitItemSelect()
                    scope.launch { scaffoldState?.bottomSheetState?.expand() }
                },
                onDontShowAgainClick = viewModel::onDontShowAgainClick
            )
        }

    // A null scaffold state means the display is not a phone.
    if (scaffoldState == null) {
        TabletUpsellContent(
            callbacks = callbacks,
            isSubUpsellIntroductoryUseCase = isSubUpsellIntroductoryUseCase,
            dotIndicatorWidth = dotIndicatorWidth,
        )
    } else {
        // This follows currentValue, the settled sheet position, so it turns true only after a
        // hide has finished. The phone layout uses it to turn off swiping and as its visibility
        // argument.
        val isSheetHidden =
            remember {
                derivedStateOf { scaffoldState.bottomSheetState.currentValue == SheetValue.Hidden }
            }
        PhoneUpsellContent(
            callbacks = callbacks,
            scaffoldState = scaffoldState,
            isSheetHidden = isSheetHidden,
            isSubUpsellIntroductoryUseCase = isSubUpsellIntroductoryUseCase,
            dotIndicatorWidth = dotIndicatorWidth,
            hasShownUpsell = hasShownUpsell,
        )
    }

    UiEffects(
        scope = scope,
        viewModel = viewModel,
        navigator = composeFeatureNavigator,
        sheetState = scaffoldState,
        hasShownUpsell = hasShownUpsell,
        isSelectButtonEnabled = isSelectButtonEnabled,
        isShowProgress = isShowProgress,
        callbacks = callbacks
    )
}

@Composable
@Stable
fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<NavigationAction>,
    composeNavigator: ComposeFeatureNavigator
) {
    // Keyed on the flow instance, so collection restarts only if a different flow is passed in.
    LaunchedEffect(navigationActionFlow) {
        navigationActionFlow.collect(
            NavigationActionCollector(composeNavigator)
        )
    }
}

@Composable
fun PhoneUpsellContent(
    callbacks: SubscriptionUpsellCallbacks,
    scaffoldState: BottomSheetScaffoldState,
    isSheetHidden: State<Boolean>,
    isSubUpsellIntroductoryUseCase: Boolean,
    dotIndicatorWidth: State<Float>,
    hasShownUpsell: State<Boolean>,
) {
    // The sheet peeks at 492 dp and has no drag handle. Swiping is disabled while the sheet is
    // hidden, so a hidden sheet cannot be dragged back up.
    BottomSheetScaffold(
        sheetContent = {
            SubscriptionUpsellLayout(
                false,
                isSubUpsellIntroductoryUseCase,
                callbacks,
                !isSheetHidden.value,
                dotIndicatorWidth,
            )
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 492.dp,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetContainerColor = MaterialTheme.colorScheme.backgroundAccentNew,
        sheetDragHandle = null,
        sheetSwipeEnabled = !isSheetHidden.value,
        // Dims the screen behind the sheet
        containerColor = LitresColors.Black.copy(alpha = 0.5f),
        content = {
            if (hasShownUpsell.value) {
                // Once the upsell has been shown, a full-size clickable box covers the dimmed
                // area, so tapping outside the sheet closes it. Before that the body is empty and
                // catches no taps.
                Box(modifier = Modifier.fillMaxSize().clickable(onClick = callbacks.onCloseClick))
            }
        },
    )
}

@Composable
fun TabletUpsellContent(
    callbacks: SubscriptionUpsellCallbacks,
    isSubUpsellIntroductoryUseCase: Boolean,
    dotIndicatorWidth: State<Float>,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // There is no sheet here, so the visibility argument is always true.
        SubscriptionUpsellLayout(
            true,
            isSubUpsellIntroductoryUseCase,
            callbacks,
            true,
            dotIndicatorWidth,
        )
    }
}

@Composable
fun UiEffects(
    scope: CoroutineScope,
    viewModel: SubscriptionUpsellViewModel,
    navigator: ComposeFeatureNavigator,
    sheetState: BottomSheetScaffoldState?,
    hasShownUpsell: State<Boolean>,
    isSelectButtonEnabled: State<Boolean>,
    isShowProgress: State<Boolean>,
    callbacks: SubscriptionUpsellCallbacks,
) {
    // System back uses the same close path as the close button and the scrim. In the introductory
    // case it is handled by the view model instead of leaving the screen.
    BackHandler(onBack = callbacks.onCloseClick)

    HandleNavigationActionEffect(viewModel.navigationFlow, navigator)

    // Only phones observe the sheet. snapshotFlow emits each new targetValue, so the collector
    // sees where a drag or animation is heading before it settles.
    LaunchedEffect(sheetState) {
        if (sheetState == null) return@LaunchedEffect
        snapshotFlow { sheetState.bottomSheetState.targetValue }.collect(
            SheetHiddenCollector(hasShownUpsell, callbacks, scope, sheetState, viewModel)
        )
    }

    // Each time the screen resumes with the select button enabled, the view model is told that the
    // popup is visible again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (isSelectButtonEnabled.value) {
            viewModel.onPopupVisible()
        }
    }

    ShowToastEffect(isShowProgress.value) { "" }
}
