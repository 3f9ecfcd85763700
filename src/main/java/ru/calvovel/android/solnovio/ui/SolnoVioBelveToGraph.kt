package ru.calvovel.android.solnovio.ui

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal fun EntryProviderScope<NavKey>.solnoVioNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.SolnoVioScreen> {
        SolnoVioContent(
            onBackWithResult = composeFeatureNavigator::navigateBackWithResult,
        )
    }

    // The DialogScene metadata flag makes this entry show as a dialog over the comments screen
    // instead of replacing it.
    entry<ComposeScreen.ChooseChapterBottomSheet>(metadata = mapOf("DialogScene" to true)) {
        // Dismissing the picker goes back with a result, the same as leaving the comments screen.
        ChooseChapterRoute(
            onDismiss = composeFeatureNavigator::navigateBackWithResult,
        )
    }
}
