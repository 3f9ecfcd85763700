package ru.calvovel.android.dialog.velbetec

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import velbetec.navigation.VelbeTecDialogContent

fun EntryProviderScope<NavKey>.velbeTecNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Registers the content for the VelbeTecDialog key; the same navigator is captured
    // for every entry shown.
    entry<ComposeScreen.VelbeTecDialog> {
        VelbeTecDialogContent(
            navigator = composeFeatureNavigator,
        ).invoke(it)
    }
}
