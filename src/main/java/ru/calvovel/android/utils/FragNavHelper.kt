/*
 * Creates a FragNavController for the bottom-tab container and gives it a root-fragment listener
 * that maps tab indexes to the home, search, my books and profile screens. The listener is set
 * before initialize, which creates the starting tab's root fragment through it. initialize
 * restores tab stacks from savedInstanceState when there is one, or else starts at defaultTab.
 */
package ru.calvovel.android.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import ru.calvovel.android.homepage.ui.HomepageFragment
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment
import ru.calvovel.search.ui.FilterableSearchFragment

class FragNavHelper {
    /**
     * Root-fragment listener that also exposes a screen type.
     */
    interface TypedRootFragmentListener : FragNavController.RootFragmentListener {
        val screenType: SearchScreenType
    }

    fun createNavController(
        fragmentManager: FragmentManager,
        @IdRes viewId: Int,
        savedInstanceState: Bundle? = null,
        defaultTab: Int = 0
    ): FragNavController {
        return FragNavController(fragmentManager, viewId).apply {
            rootFragmentListener = object : TypedRootFragmentListener {
                override val screenType = Search
                override fun getNumberOfRootFragments(): Int = 5
                override fun getRootFragment(index: Int): Fragment {
                    // Only TAB1 to TAB4 have a fragment; any other index throws
                    // IllegalStateException.
                    return when (index) {
                        FragNavController.TAB1 -> HomepageFragment.newInstance()
                        FragNavController.TAB2 -> FilterableSearchFragment()
                        FragNavController.TAB3 -> MyBooksFragment.newInstance()
                        FragNavController.TAB4 -> ProfileFragment.newInstance()
                        else -> throw IllegalStateException("Need to send an index that we know")
                    }
                }
            }
            initialize(defaultTab, savedInstanceState)
            // allowStateLoss lets later tab transactions commit even after the host's state has
            // been saved, instead of throwing.
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder().allowStateLoss(true).build()
        }
    }

    companion object{
        const val BOTTOM_TABS_COUNT = 5

    }
}
