/*
 * Opens the editorial detail screen for an id by pushing EditorialDetailFragment onto the current
 * activity; the call does nothing when that activity is missing or not a BaseNavigation.
 */
package ru.calvovel.android.di.navigator

import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.editorial.detail.ui.EditorialDetailFragment
import ru.calvovel.android.shared.homepage.intercation.api.EditorialNavigator

class EditorialNavigatorImpl : EditorialNavigator {
    override fun navigateToEditorialDetail(id: Long) {
        val activity = LitresApp.getInstance().currentActivity
        if (activity !is BaseNavigation) return

        activity.pushFragment(EditorialDetailFragment.newInstance(id))
    }
}
