/*
 * Feeds the home page's ViewPager2 one fragment per tab, picking the fragment type from the tab's
 * subtype. Each page's stable id is the hashCode of the tab id, used by both getItemId and
 * containsItem. This lets FragmentStateAdapter keep or drop saved fragments as the list changes.
 * Assigning items diffs the old and new tab lists and dispatches the result, so only affected
 * pages are updated.
 */
package ru.calvovel.android.homepage.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.calvovel.android.homepage.di.HomepageFragmentProvider
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListFragment
import ru.calvovel.android.homepage.ui.list.editorial.EditorialTabFragment
import ru.calvovel.android.shared.homepage.domain.models.EditorChoiceWithBannerTab
import ru.calvovel.android.shared.homepage.domain.models.GenreTab
import ru.calvovel.android.shared.homepage.domain.models.HomeEditorialTabList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.domain.models.HomeTabList
import ru.calvovel.android.shared.homepage.domain.models.SchoolCollectionTab

class MainPageViewPagerAdapter(
    fragment: Fragment,
    private val homepageFragmentProvider: HomepageFragmentProvider,
    list: List<HomeTab> = emptyList()
) : FragmentStateAdapter(
    fragment
) {

    private var tabs = list

    /**
     * Must use the same id derivation as getItemId. Otherwise the adapter would treat live pages
     * as removed and discard their fragments.
     */
    override fun containsItem(itemId: Long): Boolean =
        tabs.any { it.id.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // Requires position to be in 0 until tabs.size.
        val tab = tabs[position]
        // This when has no else, so it covers every HomeTab subtype. Adding a subtype requires a
        // new branch here.
        return when (tab) {
            is HomeTabList -> homepageFragmentProvider.createListFragment(
                url = tab.contentUrl,
                tabName = tab.name,
                tabTitle = tab.title
            )

            is HomeTabBlocks -> ContentBlockListFragment.newInstance(tab)
            is GenreTab -> homepageFragmentProvider.createGenreFragment()
            is HomeEditorialTabList -> EditorialTabFragment.newInstance(
                editorialsUrl = tab.contentUrl,
                tab = tab
            )

            is EditorChoiceWithBannerTab -> homepageFragmentProvider.createEditorChoice()
            is SchoolCollectionTab -> ContentBlockListFragment.newInstance(tab)
        }

    }

    override fun getItemCount(): Int = tabs.size

    /**
     * The hashed id is the stable id the pager uses to match pages to saved fragments across
     * updates.
     */
    override fun getItemId(position: Int): Long = tabs[position].id.hashCode().toLong()

    var items: List<HomeTab>
        get() = tabs
        set(value) {
            // Keep the old list for the callback; tabs is replaced before dispatching.
            val oldTabs = tabs
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldTabs.size
                }

                override fun getNewListSize(): Int {
                    return value.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Tabs count as the same page when their ids match. Their contents are then
                    // compared with equals, so any changed field reports a change.
                    return oldTabs[oldItemPosition].id == value[newItemPosition].id
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return oldTabs[oldItemPosition] == value[newItemPosition]
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
                    // Each change notification carries a fresh opaque object instead of a null
                    // payload.
                    return Any()
                }
            })
            // tabs holds the new list before dispatch, so adapter callbacks during dispatch see it.
            tabs = value
            // Dispatching calls the notifyItem methods on this adapter. FragmentStateAdapter then
            // uses containsItem to remove the fragments of tabs no longer present.
            diff.dispatchUpdatesTo(this)
        }
}
