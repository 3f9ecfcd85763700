/*
 * Minimal navigation contract whose doWithNavigation action receives a BaseNavigation and a
 * Context. Compose screens and deeplinks take every option explicitly, with no defaults.
 */
package ru.calvovel.android.core.navigator

import android.content.Context
import android.net.Uri

interface BaseNavigator {
    fun doWithNavigation(action: (BaseNavigation, Context) -> Unit)

    fun openComposeScreen(
        screen: ComposeScreen,
        launchSingleTop: SingleTopType,
        shouldHidePreviousFragment: Boolean,
        clearCurrentFromBackStack: Boolean,
    )

    fun openInternalDeeplink(uri: Uri)
}
