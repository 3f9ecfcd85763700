/*
 * Provides navigation by reading the app's current activity on each call, with no caching.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.providers.NavigatorProvider

class NavigatorProviderImpl : NavigatorProvider {
    override fun provide() : BaseNavigation? {
        val activity = LitresApp.getInstance().currentActivity
        // A missing current activity also fails this check, so any activity that is not a
        // BaseNavigation yields null.
        return if (activity is BaseNavigation) {
            activity
        } else {
            null
        }
    }
}
