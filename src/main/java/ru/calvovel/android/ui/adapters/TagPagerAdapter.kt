/*
 * Pager adapter showing two tabs of books for a single tag, popular and newest, each as a
 * BooksListFragment built from the tag's URL. The tab count and title order come from sortOrders.
 * getItem, however, matches the position against enum ordinals, so a tab's title and its content
 * agree only when the ordinals of POP and NEW equal their indexes in sortOrders.
 */
package ru.calvovel.android.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.models.tags.TagUrl
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment

class TagPagerAdapter(
    fm: FragmentManager,
    private val tag: TagModel,
    private val context: Context
) : FragmentStatePagerAdapter(fm) {
    /**
     * The order of this list sets the tab order, and its size sets the tab count.
     */
    private val sortOrders = listOf(BooksRequestSortOrder.POP, BooksRequestSortOrder.NEW)

    override fun getCount(): Int = sortOrders.size

    override fun getItem(position: Int): Fragment {
        val tagUrl = TagUrl(tag.id)
        val url = when (position) {
            // Positions are compared with ordinals, and any position that matches neither sort
            // order throws IllegalStateException.
            BooksRequestSortOrder.NEW.ordinal -> tagUrl.artListSortedByNewestUrl
            BooksRequestSortOrder.POP.ordinal -> tagUrl.artListSortedByPopularUrl
            else -> error("Unsupported sort order $this")
        }

        // Every page shares the TAG_LIST_NAME list name and differs only in the URL, which is
        // converted with toCommonArtsUrl.
        return BooksListFragment.newInstance(TAG_LIST_NAME, url.toCommonArtsUrl())
    }

    override fun getPageTitle(position: Int): CharSequence {
        val titleResId = when (val order = sortOrders[position]) {
            BooksRequestSortOrder.NEW -> R.string.store_tab_new_books
            BooksRequestSortOrder.POP -> R.string.store_tab_popular_books
            // DEFAULT never appears in sortOrders; this branch exists only so the when covers
            // every enum value.
            BooksRequestSortOrder.DEFAULT -> error("Unsupported sort order $order")
        }

        return context.getString(titleResId)
    }
}
