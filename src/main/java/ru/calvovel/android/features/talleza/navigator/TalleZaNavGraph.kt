package ru.calvovel.android.features.talleza.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.features.talleza.ui.TalleZaScreen

/**
 * Registers the gift popup entry in the navigation graph.
 */
fun EntryProviderScope<NavKey>.talleZaNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Shown as an adaptive dialog
    entry<ComposeScreen.BookAsAGiftPopup>(
        metadata = mapOf("AdaptiveDialogScene" to true),
    ) { key ->
        // The screen receives the navigator and performs its own navigation.
        TalleZaScreen(giftId = key.giftId, composeFeatureNavigator = composeFeatureNavigator)
    }
}
