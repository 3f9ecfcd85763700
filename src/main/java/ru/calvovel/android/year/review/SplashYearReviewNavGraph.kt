/*
 * Registers the SplashYearReview screen as a Navigation 3 entry and tags it with scene metadata.
 * The screen receives the shared feature navigator.
 */
package ru.calvovel.android.year.review

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.splashYearReviewNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Built once per graph setup and returned from the metadata lambda rather than rebuilt on each
    // call.
    val sceneMetadata = mapOf("AdaptiveDialogScene" to true)

    entry<ComposeScreen.SplashYearReview>(
        metadata = { sceneMetadata }
    ) {
        // The screen gets the navigator for the actions its view model emits.
        SplashYearReviewScreen(composeFeatureNavigator)
    }
}
