package ru.calvovel.android.dravazo.presentation.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal fun EntryProviderScope<NavKey>.shortennedFlowOfferListNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // This destination reuses DravaZoListsScreen, so both list keys render the same screen; any
    // difference must come from the key passed in.
    entry<ComposeScreen.ShortennedFlowOfferList>(
        metadata = mapOf()
    ) { key ->
        DravaZoListsScreen(
            key = key,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
}
