package ru.calvovel.android.solnovio.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.random.Random
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterScreen

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal fun EntryProviderScope<NavKey>.solnoVioNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.SolnoVioScreen> { screen ->
        // The screen id is a random number kept across configuration changes; the view model is
        // created with it.
        val screenId = rememberSaveable { mutableStateOf(Random.nextInt().toString()) }
        SolnoVioScreen(
            screenId.value,
            composeFeatureNavigator,
            screen,
        )
    }

    // The DialogScene metadata flag makes this entry show as a dialog over the comments screen
    // instead of replacing it.
    entry<ComposeScreen.ChooseChapterBottomSheet>(metadata = mapOf("DialogScene" to true)) { sheet ->
        // The picker gets the navigator to close itself once a chapter is chosen.
        ChooseChapterScreen(
            composeFeatureNavigator,
            sheet,
        )
    }
}
