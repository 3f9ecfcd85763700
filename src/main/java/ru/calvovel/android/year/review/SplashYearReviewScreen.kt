/*
 * Shows the splash year review layout with the view model's close and show handlers wired to its
 * buttons, and turns view-model actions into navigation. The uiAction flow is collected as state,
 * and a CloseScreen value pops the back stack or closes the feature.
 */
package ru.calvovel.android.year.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.SharedFlow
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.year.review.presentation.YearReviewViewModel
import ru.calvovel.android.year.review.ui.SplashYearReviewLayout

@Composable
fun SplashYearReviewScreen(
    composeFeatureNavigator: ComposeFeatureNavigator,
    model: YearReviewViewModel = koinViewModel()
) {
    // Remembered without keys, so the same handler pair is kept across recompositions.
    val callbacks = remember {
        SplashYearReviewCallbacks(model::closeScreen, model::showYearReview)
    }

    SplashYearReviewLayout(onCloseClick = callbacks.onCloseClick, onButtonClick = callbacks.onButtonClick)
    ObserveActions(model.uiAction, composeFeatureNavigator)
}

@Composable
private fun ObserveActions(
    flow: SharedFlow<YearReviewViewModel.UiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Starts as null until the flow emits, so nothing navigates on the first composition.
    val uiAction by flow.collectAsState(null)

    LaunchedEffect(uiAction) {
        when (uiAction) {
            YearReviewViewModel.UiAction.CloseScreen -> composeFeatureNavigator.popBackStackOrClose()
            null -> Unit
        }
    }
}
