/*
 * Pushes a full-screen placeholder hosting an editorial tab. The tab id is passed together with a
 * HomeEditorialTabList built from the same id and the two optional titles.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.homepage.ui.list.editorial.EditorialTabFragment
import ru.calvovel.android.shared.homepage.domain.models.HomeEditorialTabList

class EditorialTabAction(
    private val tabId: String,
    private val tabTitle: String?,
    private val screenTitle: String?,
    private val navigator: AppNavigatorImpl,
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // Null tab and screen titles become empty strings inside HomeEditorialTabList. The toolbar
        // title falls back to the collections search tab string, read from the navigator's current
        // activity rather than the passed context. If no activity is provided, the title stays
        // null.
        navigation.pushFragment(FullScreenPlaceholderFragment.newInstance(
            EditorialTabFragment::class.java,
            EditorialTabFragment.getArguments(
                tabId,
                HomeEditorialTabList(
                    tabTitle.orEmpty(),
                    screenTitle.orEmpty(),
                    tabId,
                ),
            ),
            ru.calvovel.android.audio.R.drawable.ic_ab_back,
            screenTitle ?: navigator.currentActivityProvider.provide()
                ?.resources?.getString(ru.calvovel.android.audio.R.string.search_tab_title_collections)
        ))
    }

}
