/*
 * Builds the first-session onboarding screen in Compose from a view model's state and events.
 * OnboardingScreen collects the current state, hands the event flow to HandleEvents, routes system
 * back to the model and bundles the model's click handlers into one OnboardingCallbacks object.
 * OnboardingLayout then picks a phone or tablet arrangement. Both arrangements show the same
 * toolbar, text, image and action buttons from one state object, and differ only in placement and
 * sizing. A permission result goes back to the model through onPermissionDialogClosed, and the
 * granted flag is not passed on.
 */
package ru.calvovel.android.firstsessiononboarding.screens

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.firstsessiononboarding.viewmodel.FirstSessionOnboardingViewModel
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingEvents
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi

/**
 * Used as the side of the square image for CommonScreen, as the image height for FirstScreen, and
 * on tablets as the shared width of the text and buttons.
 */
private val ImageSize = 334.dp
/**
 * Used as the height of the action-button area and, on phones, as the height of the spacer that
 * keeps the column's content clear of the overlaid buttons.
 */
private val BottomAreaHeight = 144.dp

@Composable
fun OnboardingScreen(
    model: FirstSessionOnboardingViewModel = koinViewModel<FirstSessionOnboardingViewModel>(),
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Collects only while the lifecycle is at least STARTED, and each new state triggers
    // recomposition.
    val state by model.currentScreenState.collectAsStateWithLifecycle()
    HandleEvents(
        flow = model.eventsFlow,
        navigator = composeFeatureNavigator,
        onPermissionRequestResult = { model.onPermissionDialogClosed() }
    )
    BackHandler(onBack = model::onBackClick)

    // Keyed on model, so recompositions reuse the same callbacks object while the model instance
    // stays the same.
    val callbacks = remember(model) {
        OnboardingCallbacks(
            onMainButtonClick = model::onMainButtonClick,
            onSecondButtonClick = model::onSecondButtonClick,
            onSkipClick = model::onSkipClick
        )
    }

    OnboardingBackground {
        OnboardingLayout(ui = state, callbacks = callbacks)
    }
}

@Composable
private fun HandleEvents(
    flow: Flow<OnboardingEvents>,
    navigator: ComposeFeatureNavigator,
    onPermissionRequestResult: (Boolean) -> Unit
) {
    // The launcher is registered during composition, so it exists before any event asks for a
    // permission request.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = onPermissionRequestResult
    )

    // The Unit key starts collection once on entering composition and cancels it on leaving. The
    // collector keeps the flow and navigator it was started with.
    LaunchedEffect(Unit) {
        // Each event goes to an OnboardingEventCollector that can use both the permission launcher
        // and the navigator.
        flow.collect(OnboardingEventCollector(launcher, navigator))
    }
}

@Composable
internal fun OnboardingLayout(
    modifier: Modifier = Modifier,
    ui: OnboardingScreenStateUi,
    callbacks: OnboardingCallbacks
) {
    // The tablet layout scrolls because its stacked column can exceed the screen height: 334 dp
    // image, 144 dp buttons, two 24 dp spacers, plus text. The phone layout fills the screen
    // without scrolling.
    if (LocalContext.current.isTablet()) {
        TabletLayoutConfiguration(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            ui = ui,
            callbacks = callbacks
        )
    } else {
        PhoneLayoutConfiguration(
            modifier = modifier.fillMaxSize(),
            ui = ui,
            callbacks = callbacks
        )
    }
}

@Composable
internal fun PhoneLayoutConfiguration(
    modifier: Modifier,
    ui: OnboardingScreenStateUi,
    callbacks: OnboardingCallbacks
) {
    // A Box is used so the action buttons can be drawn over the bottom of the column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Recomputed only when ui changes. For example, CommonScreen gets a 334 by 334 dp image,
        // while FirstScreen gets full width by 334 dp.
        val imageModifier = remember(ui) {
            when (ui) {
                is OnboardingScreenStateUi.CommonScreen -> Modifier
                    .size(ImageSize)
                    .align(Alignment.Center)
                is OnboardingScreenStateUi.FirstScreen -> Modifier
                    .fillMaxWidth()
                    .height(ImageSize)
                    .align(Alignment.Center)
            }
        }

        // SpaceBetween spreads the toolbar, text, image and spacer over the full height with equal
        // gaps.
        Column(
            modifier = Modifier.fillMaxSize().align(Alignment.TopCenter),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnboardingToolbar(onSkipClick = callbacks.onSkipClick)
            TextElement(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                title = ui.title,
                subtitle = ui.description
            )
            ImageElement(modifier = imageModifier, state = ui)
            // Reserves the same 144 dp that the overlaid buttons cover, so the image is not hidden
            // under them.
            LitresSpacer(BottomAreaHeight)
        }

        // Declared after the Column, so it draws on top of it at the bottom edge, with 24 dp
        // rounded top corners on the accent background.
        ActionButtons(
            modifier = Modifier
                .height(BottomAreaHeight)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    color = MaterialTheme.colorScheme.getBackgroundAccentNew(),
                    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                ),
            state = ui,
            callbacks = callbacks
        )
    }
}

@Composable
private fun TabletLayoutConfiguration(
    modifier: Modifier,
    ui: OnboardingScreenStateUi,
    callbacks: OnboardingCallbacks
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The toolbar is aligned to the top end by itself and stays outside the centered column.
        OnboardingToolbar(
            modifier = Modifier.align(Alignment.TopEnd),
            onSkipClick = callbacks.onSkipClick
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val imageModifier = remember(ui) {
                when (ui) {
                    is OnboardingScreenStateUi.CommonScreen -> Modifier
                        .size(ImageSize)
                    is OnboardingScreenStateUi.FirstScreen -> Modifier
                        .fillMaxWidth()
                        .height(ImageSize)
                }
            }
            // Sized to ImageSize, so the text, the square image and the buttons share one 334 dp
            // column width.
            TextElement(
                modifier = Modifier
                    .width(ImageSize)
                    .padding(horizontal = 8.dp),
                title = ui.title,
                subtitle = ui.description
            )
            LitresSpacer(24.dp)
            ImageElement(imageModifier, ui)
            LitresSpacer(24.dp)
            ActionButtons(
                modifier = Modifier.height(BottomAreaHeight).width(ImageSize),
                state = ui,
                callbacks = callbacks
            )
        }
    }
}
