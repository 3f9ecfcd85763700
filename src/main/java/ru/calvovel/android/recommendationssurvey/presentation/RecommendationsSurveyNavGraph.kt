package ru.calvovel.android.recommendationssurvey.presentation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.recommendationssurvey.presentation.ui.RecommendationsSurveyScreen

fun EntryProviderScope<NavKey>.recommendationsSurveyNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Registers the survey screen under its ComposeScreen key with no metadata.
    entry<ComposeScreen.RecommendationsSurveyScreen>(
        metadata = emptyMap(),
    ) {
        // The survey screen gets the feature navigator for its transitions and the source taken
        // from the destination.
        RecommendationsSurveyScreen(composeFeatureNavigator, it.sourceInternal)
    }
}
