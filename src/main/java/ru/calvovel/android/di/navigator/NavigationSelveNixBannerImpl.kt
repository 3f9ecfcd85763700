/*
 * Handles a tap on the SelveNix banner. It records the click with a main-screen source, switches
 * MainActivity to its my-books menu and then pushes SetSelveNixFragment on the provided navigator.
 */
package ru.calvovel.android.di.navigator

import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.presentation.ui.fragment.SetSelveNixFragment
import ru.calvovel.android.shared.readgoalbanner.navigation.NavigationSelveNixBanner
import ru.calvovel.android.ui.activities.MainActivity

internal class NavigationSelveNixBannerImpl(
    private val navigatorProvider: NavigatorProvider,
    private val selveNixAnalytics: SelveNixAnalytics
) : NavigationSelveNixBanner {
    override fun navigateToSelveNix() {
        val source = SourceInternal.Main("main")
        selveNixAnalytics.onSelveNixClick(source)
        // Runs before the push; when the current activity is not MainActivity it does nothing, and
        // the push below still happens if a navigator exists.
        navigateToMain()
        navigatorProvider.provide()?.pushFragment(SetSelveNixFragment.newInstance(true, true))
    }

    private fun navigateToMain() {
        when (val activity = LitresApp.getInstance().currentActivity) {
            is MainActivity ->
                activity.navigateToScreen(MainActivity.Screen.MY_BOOKS_MENU, SourceInternal.Banner(null))
            else -> Unit
        }
    }
}
