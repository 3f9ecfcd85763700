/*
 * Gives a ViewPager2 one FilterableSearchResultFragment for each entry of pages, in list order,
 * using the host fragment's child fragment manager and its view lifecycle.
 */
package ru.calvovel.search.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class FilterableSearchResultsPagerAdapter(
    fragment: Fragment,
    val pages: List<SearchTypeScreen>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return FilterableSearchResultFragment.newInstance(pages[position])
    }

    override fun getItemCount(): Int = pages.size
}
