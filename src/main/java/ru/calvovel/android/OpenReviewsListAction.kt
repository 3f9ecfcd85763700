/*
 * Opens a book's review list inside a FullScreenPlaceholderFragment, with a back icon and a title
 * read from the passed context's resources.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewsListFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

internal class OpenReviewsListAction(
    private val bookId: Long,
    private val filterId: Long?,
    private val source: SourceInternal,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // filterId may be null and is forwarded unchanged, together with bookId and source, into
        // ReviewsListFragment's arguments.
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                ReviewsListFragment::class.java,
                ReviewsListFragment.getArguments(bookId, filterId, source),
                R.drawable.ic_ab_back,
                context.getString(R.string.book_card_review_title),
            )
        )
    }
}
