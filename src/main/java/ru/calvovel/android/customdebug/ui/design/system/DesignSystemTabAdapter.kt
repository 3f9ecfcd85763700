/*
 * Pager adapter over a fixed list of tab fragments, bound to the host's child fragment manager and
 * view lifecycle.
 */
package ru.calvovel.android.customdebug.ui.design.system

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.calvovel.android.customdebug.ui.design.system.tab.base.TabDesignFragment

@StabilityInferred(parameters = 0)
class DesignSystemTabAdapter(
    rootFragment: Fragment,
    tabList: List<TabDesignFragment<*>>
) : FragmentStateAdapter(
    rootFragment.childFragmentManager,
    rootFragment.viewLifecycleOwner.lifecycle
) {

    private val tabs = tabList

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Hands back the existing instance at that position rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return tabs[position]
    }
}
