package ru.calvovel.android.ui.bookcard.book

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.calvovel.android.ui.bookcard.full.BookCardFragmentFull
import ru.calvovel.android.ui.bookcard.quotes.QuotesBookCardListFragment
import ru.calvovel.android.ui.bookcard.reviews.ReviewsBookCardListFragment

class BookPagerAdapter(
    private val fragment: Fragment,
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
        // Only the first created page that implements RatingScroller is kept here; scrollToRating
        // looks up the currently attached page again before using it.
        if (ratingScroller == null) {
            ratingScroller = fragment as? RatingScroller
        }

        return fragment
    }


    /**
     * Does nothing while no RatingScroller page is attached.
     */
    fun scrollToRating() {
        ratingScroller = fragment.childFragmentManager.fragments
            .firstOrNull { it is RatingScroller && it.isAdded } as? RatingScroller
        ratingScroller?.scrollToRating()
    }
}
