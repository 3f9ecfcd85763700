/*
 * Renders a multi-step recommendations survey and connects user input and one-off navigation
 * events to a view model. The entry composable gets the view model from Koin, turns each gesture
 * into a SurveyIntent through a remembered callback bundle, and collects the view model's state
 * with lifecycle awareness. A LaunchedEffect collects the separate action flow and passes each
 * action to processAction, which maps it onto the navigator. The layout shows either an error view
 * or the current step, with a top bar and progress for the three selection steps and a bottom
 * button area layered over the content.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.recommendationssurvey.R
import ru.calvovel.android.recommendationssurvey.presentation.RecommendationsSurveyViewModel
import ru.calvovel.android.recommendationssurvey.presentation.models.RecommendationsSurveyScreenCallBacks
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyAction
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyIntent
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyState
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

/**
 * Entry point of the survey: wires the view model's state and actions to the layout and the
 * navigator.
 */
@Composable
fun RecommendationsSurveyScreen(
    composeFeatureNavigator: ComposeFeatureNavigator,
    sourceInternal: SourceInternal
) {
    // sourceInternal is passed as a Koin definition parameter, so it only affects the instance
    // when Koin first creates the view model for this owner.
    val viewModel: RecommendationsSurveyViewModel =
        koinViewModel { parametersOf(sourceInternal) }
    // Built once and kept across recompositions, so child composables always receive the same
    // callback instances; each callback only forwards a SurveyIntent and leaves the decision to
    // the view model.
    val callBacks = remember {
        RecommendationsSurveyScreenCallBacks(
            onGenreItemClick = { genreIds -> viewModel.processIntent(SurveyIntent.ToggleGenreOptionSelectedState(genreIds)) },
            onArtItemClick = { artId -> viewModel.processIntent(SurveyIntent.ToggleArtOptionSelectedState(artId)) },
            onFormatItemClick = { format -> viewModel.processIntent(SurveyIntent.ToggleFormatOptionSelectedState(format)) },
            onCloseClick = { viewModel.processIntent(SurveyIntent.Close) },
            onNextClick = { viewModel.processIntent(SurveyIntent.GotoNextStep) },
            onRetryClick = { viewModel.processIntent(SurveyIntent.RetrySurvey) },
            onPrevClick = { viewModel.processIntent(SurveyIntent.GotoPrevStep) }
        )
    }
    // The State object itself, not its value, is passed down, so reads happen in the children that
    // need them and collection pauses while the lifecycle is below STARTED.
    val surveyState = viewModel.surveyState.collectAsStateWithLifecycle()
    // System back is routed to GotoPrevStep instead of leaving the screen directly; the view model
    // decides what happens on the first step.
    BackHandler { callBacks.onPrevClick() }
    val actionFlow = viewModel.surveyAction
    // Keyed on the flow reference, so collection is not restarted on recomposition and lasts while
    // the screen stays in composition.
    LaunchedEffect(actionFlow) {
        viewModel.surveyAction.collect(
            { action -> processAction(action, composeFeatureNavigator) }
        )
    }
    // Scroll states are created here rather than inside each step, so they outlive the step
    // composables that are removed and re-added as the step changes.
    RecommendationsSurveyScreenLayout(
        state = surveyState,
        callBacks = callBacks,
        actionsListState = rememberLazyListState(),
        artListState = rememberLazyGridState()
    )
}

/**
 * Stacks the top bar, the step content and the action buttons as overlapping layers in one Box, or
 * shows the error view with a close button instead.
 */
@Composable
private fun RecommendationsSurveyScreenLayout(
    state: State<SurveyState>,
    callBacks: RecommendationsSurveyScreenCallBacks,
    actionsListState: LazyListState,
    artListState: LazyGridState
) {
    // Inset padding comes before background, so the background is drawn only inside the area left
    // after the status and navigation bars.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this Box the column's remaining height; its children overlap, and later
        // children draw on top unless zIndex says otherwise.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // In the error branch the close button gets zIndex 2 so it stays clickable above the
            // full-size error view declared after it.
            if (state.value.isError) {
                IconButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .zIndex(2f),
                    onClick = callBacks.onCloseClick
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                CommonErrorState(
                    modifier = Modifier.fillMaxSize(),
                    errorType = CommonErrorStateType.DataLoadError,
                    function = callBacks.onRetryClick
                )
            } else {
                // Only the three selection steps get a top bar; the finished step shows none.
                when (val currentStep = state.value.currentStep) {
                    is SurveyStep.GenreSelection,
                    is SurveyStep.ArtSelection,
                    is SurveyStep.FormatSelection ->
                        SurveyTopBar(
                            callBacks = callBacks,
                            currentStep = currentStep
                        )
                    is SurveyStep.InformThatSurveyIsFinishedStep -> {}
                }
                // Step content is aligned top-center and overlaps the top bar area; the bar's
                // zIndex and opaque background keep it drawn above scrolled content.
                SurveyStepLayout(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 16.dp),
                    state = state.value,
                    callBacks = callBacks,
                    actionsListState = actionsListState,
                    artListState = artListState,
                )
                if (!state.value.isError) {
                    // Drawn last in the Box, so the buttons overlay the bottom of the step
                    // content.
                    SurveyActionButtons(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        state = state,
                        callBacks = callBacks
                    )
                }
            }
        }
    }
}

/**
 * Maps each one-shot SurveyAction to a navigator call; it is called for every emission collected
 * in the screen's LaunchedEffect.
 */
internal fun processAction(action: SurveyAction, navigator: ComposeFeatureNavigator) {
    when (action) {
        // showExternal receives a lambda that pops this screen or closes it.
        SurveyAction.OpenRecommendationsList ->
            navigator.showExternal { navigator.popBackStackOrClose() }
        SurveyAction.Close ->
            navigator.popBackStackOrClose()
        // Opens the auth screen with RecommendationsOnboarding as the analytic source and Login as
        // the default state.
        SurveyAction.StartAuth ->
            navigator.show(
                ComposeScreen.Auth(
                    StartAuthArgs(
                        SourceInternal.RecommendationsOnboarding,
                        null,
                        AuthAdditionalInfo(null, false, true, true, false),
                        AuthDefaultState.Login,
                        true
                    )
                )
            )
    }
}

/**
 * Bottom area with the primary button for the current step and, on the finished step only, an
 * extra close button.
 */
@Composable
private fun SurveyActionButtons(
    modifier: Modifier,
    state: State<SurveyState>,
    callBacks: RecommendationsSurveyScreenCallBacks
) {
    val isTablet =
        LocalContext.current.isTablet()
    val backgroundColor = MaterialTheme.colorScheme.background
    // Fades from transparent to the background color so content scrolling under the buttons fades
    // out; at the 84dp minimum height, the half-opacity stop sits 42dp from the top.
    val gradient = Brush.verticalGradient(
        0.0f to Color.Transparent,
        0.5f to backgroundColor.copy(alpha = 0.5f),
        0.7f to backgroundColor.copy(alpha = 0.8f),
        0.9f to backgroundColor,
        1.0f to backgroundColor,
    )
    // Arrangement.Bottom keeps the button at the bottom edge when the gradient area is taller than
    // its content.
    Column(
        modifier = modifier
            .background(gradient)
            .heightIn(min = 84.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before widthIn, so the 16dp on each side is outside the cap: on a phone
        // the button takes at most 328dp plus 32dp of padding, 360dp in total. Its label comes
        // from the current step, and its enabled and loading states come from SurveyState.
        LitresButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(
                    max = if (isTablet) 381.dp else 328.dp
                )
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = state.value.currentStep.nextStepLabelRes),
            onClick = callBacks.onNextClick,
            isLoading = state.value.isLoading,
            enabled = state.value.isButtonEnabled()
        )
        LitresSpacer(10.dp)
        // On the selection steps closing is done from the top bar, so only the finished step needs
        // this text button.
        when (state.value.currentStep) {
            is SurveyStep.InformThatSurveyIsFinishedStep -> {
                TextButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(48.dp),
                    onClick = callBacks.onCloseClick
                ) {
                    Text(text = stringResource(id = R.string.recommendations_survey_close))
                } // Close button on finish step
            }
            else -> {}
        }
    }
}

/**
 * Chooses the content composable for the current step; on tablets the width is capped at 600dp,
 * and the caller's TopCenter alignment centers it.
 */
@Composable
private fun SurveyStepLayout(
    modifier: Modifier,
    state: SurveyState,
    callBacks: RecommendationsSurveyScreenCallBacks,
    actionsListState: LazyListState,
    artListState: LazyGridState
) {
    val isTablet =
        LocalContext.current.isTablet()
    Box(
        modifier = if (isTablet)
            modifier.widthIn(max = 600.dp)
        else
            modifier,
        contentAlignment = Alignment.TopStart
    ) {
        when (state.currentStep) {
            is SurveyStep.FormatSelection ->
                SurveyFormatOptionsStep(
                    modifier = Modifier.padding(top = 56.dp),
                    step = state.currentStep,
                    items = state.formatOptions,
                    onClick = callBacks.onFormatItemClick
                )
            is SurveyStep.GenreSelection -> {
                // This runs during composition each time the genre step composes, so the art grid
                // goes back to its first item and the art step opens from the top after returning
                // to genres; the request takes effect on the grid's next layout pass.
                artListState.requestScrollToItem(0)
                SurveyGenreOptionsStep(
                    step = state.currentStep,
                    genres = state.genreOptions,
                    onClick = callBacks.onGenreItemClick,
                    state = actionsListState
                )
            }
            is SurveyStep.ArtSelection ->
                SurveyArtOptionsStep(
                    step = state.currentStep,
                    items = state.artOptions,
                    onClick = callBacks.onArtItemClick,
                    state = artListState
                )
            is SurveyStep.InformThatSurveyIsFinishedStep ->
                SurveyFinishedStep(
                    modifier = Modifier.fillMaxSize(),
                    step = state.currentStep
                )
        }
    }
}

/**
 * Full-width bar with an opaque background and zIndex 2, so step content scrolled beneath it stays
 * hidden; holds the close button and the progress indicator.
 */
@Composable
private fun SurveyTopBar(
    callBacks: RecommendationsSurveyScreenCallBacks,
    currentStep: SurveyStep
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(2f)
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = callBacks.onCloseClick
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // Number of steps excluding step when we inform user that recommendations ready to use
        val steps = 3
        // Progress has a fixed width of 240dp and is centered, while the close button sits at the
        // end; current comes from the step's own index, measured against the three steps counted
        // above.
        SurveyStepProgress(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .width(240.dp)
                .align(Alignment.Center),
            total = steps,
            current = currentStep.index
        )
    }
}
