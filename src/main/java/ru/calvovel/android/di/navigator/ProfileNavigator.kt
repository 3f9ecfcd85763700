/*
 * Pushes three profile-related screens: bonus list, news and FAQ. Each is wrapped in
 * FullScreenPlaceholderFragment with a back icon and a title read from string resources. Every
 * method does nothing when NavigatorProvider returns no navigator.
 */
package ru.calvovel.android.di.navigator

import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.news.presentation.NewNewsFragment
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.ui.fragments.BonusListFragment
import ru.calvovel.android.ui.fragments.ContentFragment
import ru.calvovel.android.ui.fragments.ProfileFAQFragment

class ProfileNavigator(
    private val navigatorProvider: NavigatorProvider,
    private val resourceProvider: ResourceProvider
) {
    fun navigateToBonus() {
        val navigator = navigatorProvider.provide() ?: return
        // The title is read once and used both for the content arguments and for the placeholder
        // toolbar.
        val title = resourceProvider.getString(R.string.nav_drawer_title_bonus)
        navigator.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                BonusListFragment::class.java,
                ContentFragment.getArguments(title),
                R.drawable.ic_ab_back,
                title)
        )
    }

    /**
     * Unlike navigateToBonus, news and help pass null arguments and read the title inline.
     */
    fun navigateToNews() {
        navigatorProvider.provide()?.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                NewNewsFragment::class.java,
                null,
                R.drawable.ic_ab_back,
                resourceProvider.getString(R.string.nav_drawer_title_news))
        )
    }

    fun navigateToHelp() {
        navigatorProvider.provide()?.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                ProfileFAQFragment::class.java,
                null,
                R.drawable.ic_ab_back,
                resourceProvider.getString(R.string.FAQ_title))
        )
    }
}
