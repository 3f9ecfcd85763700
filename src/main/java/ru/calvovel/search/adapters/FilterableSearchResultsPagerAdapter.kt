/*
 * ViewPager2 adapter that hosts one FilterableSearchResultFragment for each SearchTypeScreen in
 * pages, in list order. It uses the host fragment's child fragment manager and view lifecycle, so
 * it can only be built once the host view exists.
 */
package ru.calvovel.search.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.calvovel.search.ui.FilterableSearchResultFragment
import ru.calvovel.search.ui.SearchTypeScreen

class FilterableSearchResultsPagerAdapter(
    fragment: Fragment,
    val pages: List<SearchTypeScreen>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return FilterableSearchResultFragment.newInstance(pages[position])
    }
}
