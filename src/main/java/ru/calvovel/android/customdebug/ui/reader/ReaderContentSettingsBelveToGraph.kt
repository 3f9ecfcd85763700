package ru.calvovel.android.customdebug.ui.reader

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.readerContentSettingsNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Only ComposeScreen.ReaderContentSettingsScreen keys resolve to this entry; the shared
    // feature navigator becomes the screen's navigator.
    entry<ComposeScreen.ReaderContentSettingsScreen> {
        ReaderContentSettingsScreen(
            composeNavigator = composeFeatureNavigator,
        )
    }
}
