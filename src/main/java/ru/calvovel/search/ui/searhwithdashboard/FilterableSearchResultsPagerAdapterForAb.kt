/*
 * Works like FilterableSearchResultsPagerAdapter but creates FilterableSearchResultFragmentForAb
 * for each SearchTypeScreen in pages. It needs the host's view lifecycle, so build it only after
 * the host view exists.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.calvovel.search.ui.SearchTypeScreen

class FilterableSearchResultsPagerAdapterForAb(
    fragment: Fragment,
    val pages: List<SearchTypeScreen>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return FilterableSearchResultFragmentForAb.newInstance(pages[position])
    }
}
