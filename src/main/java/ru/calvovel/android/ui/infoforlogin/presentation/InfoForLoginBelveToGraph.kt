/*
 * Registers the info-for-login destination with a Navigation 3 entry provider, so the
 * ComposeScreen.InfoForLogin key renders InfoForLoginScreen with the given navigator.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.infoForLoginNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.InfoForLogin> {
        InfoForLoginScreen(composeFeatureNavigator)
    }
}
