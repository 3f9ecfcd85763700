/*
 * ViewPager2 adapter that shows one SearchResultFragment per entry in pages, in list order. It
 * uses the host fragment's child fragment manager and view lifecycle, so it can only be created
 * while the host has a view.
 */
package ru.calvovel.search.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.calvovel.search.ui.SearchResultFragment
import ru.calvovel.search.ui.SearchTypeScreen

class SearchResultPagerAdapter(
    fragment: Fragment,
    val pages: List<SearchTypeScreen>
): FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle)
{
    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return SearchResultFragment.newInstance(pages[position])
    }
}
