package ru.calvovel.android.ui.bookcard.book

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.calvovel.android.ui.bookcard.full.BookCardFragmentFull
import ru.calvovel.android.ui.bookcard.quotes.QuotesBookCardListFragment
import ru.calvovel.android.ui.bookcard.reviews.ReviewsBookCardListFragment

class BookPagerAdapter(
    fragment: Fragment,
    private val bookIdProvider: () -> Long
) : FragmentStateAdapter(fragment) {

    // First created page that can scroll to its rating block
    private var ratingScroller: RatingScroller? = null

    override fun getItemCount() =
        3

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            // The id is read from the provider each time a page is created, not once per adapter.
            0 -> BookCardFragmentFull.newInstance(bookIdProvider())
            1 -> QuotesBookCardListFragment.newInstance(bookIdProvider())
            else -> ReviewsBookCardListFragment.newInstance(bookIdProvider())
        }
        // Only the first created page that implements RatingScroller is kept; later pages never
        // replace it, even if that page's fragment is later destroyed and recreated by the state
        // adapter.
        if (ratingScroller == null) {
            ratingScroller = fragment as? RatingScroller
        }

        return fragment
    }


    /**
     * Does nothing until a RatingScroller page has been created.
     */
    fun scrollToRating() {
        ratingScroller?.scrollToRating()
    }
}
