/*
 * Navigation action stored as a function object. When it is invoked with a BaseNavigation and a
 * Context, it pushes a FullScreenPlaceholderFragment that hosts ContentBlockListFragment.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListFragment
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

class OpenContentBlockListAction(
    val tabKey: String,
    val title: String,
    val source: SourceInternal,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The fragment arguments wrap tabKey, title and source in a HomeTabBlocks. The same title
        // also labels the placeholder screen, which is shown with a back icon.
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                ContentBlockListFragment::class.java,
                ContentBlockListFragment.getArguments(
                    HomeTabBlocks(
                        name = tabKey,
                        title = title,
                        sourceInternal = source
                    )
                ),
                R.drawable.ic_ab_back,
                title
            )
        )
    }
}
