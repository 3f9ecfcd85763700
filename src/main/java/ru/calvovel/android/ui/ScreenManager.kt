package ru.calvovel.android.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.models.FilterManager
import ru.calvovel.android.ui.fragments.MyBooksFilterFragment

/**
 * Opens the legacy screens that a fragment reaches through its fragment manager.
 */
object ScreenManager {
    const val EXTRA_KEY_FILTER_TYPES = "ScreenManager.extras.filterTypes"
    const val EXTRA_KEY_FILTER_STATE = "ScreenManager.extras.filterState"

    /**
     * Pushes the my-books filter screen (driven by the shared [FilterManager]) in a full-screen
     * placeholder on the activity that hosts [fragmentManager]'s fragments. [filterTypes] are the
     * titles of the filter types and [filterState] tells whether a filter is applied now; both go
     * to the screen as extras.
     */
    @JvmStatic
    fun openFilterScreen(fragmentManager: FragmentManager, filterTypes: Array<String>, filterState: Boolean) {
        val activity = fragmentManager.fragments.firstNotNullOfOrNull { it.activity } ?: return
        FilterManager.getInstance().initIsExpandedBlocks()
        val filterScreen = FullScreenPlaceholderFragment.newInstance(
            MyBooksFilterFragment::class.java,
            bundleOf(EXTRA_KEY_FILTER_TYPES to filterTypes, EXTRA_KEY_FILTER_STATE to filterState),
            R.drawable.ic_ab_back,
            activity.getString(R.string.filter_sort_fragment_title)
        )
        (activity as? BaseNavigation)?.pushFragment(filterScreen)
    }
}
