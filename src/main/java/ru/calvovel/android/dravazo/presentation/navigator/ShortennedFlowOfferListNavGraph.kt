/*
 * Registers a Navigation 3 entry so that a ComposeScreen.ShortennedFlowOfferList key renders
 * ShortennedFlowOfferListScreen, passing along the key's args and the caller's navigator.
 */
package ru.calvovel.android.dravazo.presentation.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListScreen

/**
 * Being an extension on EntryProviderScope, it can only be called inside the entry-building block,
 * where it adds this one entry.
 */
internal fun EntryProviderScope<NavKey>.shortennedFlowOfferListNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The screen receives the key's args, which its view model is created with.
    entry<ComposeScreen.ShortennedFlowOfferList>(
        metadata = mapOf()
    ) { key ->
        ShortennedFlowOfferListScreen(
            args = key.args,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
}
