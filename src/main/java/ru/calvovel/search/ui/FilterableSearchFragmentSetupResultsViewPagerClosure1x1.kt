package ru.calvovel.search.ui

import com.google.android.material.tabs.TabLayout

/**
 * Reports the selected result tab to the view model; reselecting or leaving a tab does nothing.
 */
internal class FilterableSearchFragmentSetupResultsViewPagerClosure1x1(
    private val fragment: FilterableSearchFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.onTabPositionChange(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
