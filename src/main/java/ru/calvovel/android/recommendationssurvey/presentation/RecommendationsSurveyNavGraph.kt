package ru.calvovel.android.recommendationssurvey.presentation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import app.navgraph.NavGraphScreenRenderer
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.recommendationsSurveyNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Registers the survey screen under its ComposeScreen key with no metadata.
    entry<ComposeScreen.RecommendationsSurveyScreen>(
        metadata = emptyMap(),
    ) {
        // Rendering is handed to NavGraphScreenRenderer, which receives the feature navigator for
        // its transitions.
        NavGraphScreenRenderer(navigator = composeFeatureNavigator)
    }
}
