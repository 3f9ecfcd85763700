/*
 * Registers the support screen in a Navigation 3 entry provider: a ComposeScreen.Support key shows
 * SupportScreen, with the key's preselected title as subject and its fix-subject flag as
 * isFromDeepLink, plus the navigator and activity.
 */
package ru.calvovel.android.support

import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.support.presentation.SupportScreen

fun EntryProviderScope<NavKey>.supportNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    activity: FragmentActivity,
) {
    entry<ComposeScreen.Support> { screen ->
        SupportScreen(
            subject = screen.preSelectedTitle,
            isFromDeepLink = screen.shouldFixPreselectedSubject,
            composeNavigator = composeFeatureNavigator,
            activity = activity
        )
    }
}
