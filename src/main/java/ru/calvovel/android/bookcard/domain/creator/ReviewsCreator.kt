/*
 * Builds the reviews block of the book card from the book and its reviews. Reviews not removed by
 * a moderator become at most eight ReviewItems that go into a ReviewContainerItem, with a
 * SubtitleRowItem before it. When none remain, the container holds only NoReviewItem, and only if
 * isNotAutoreg is set. A write-review ButtonItem closes the list when isNotAutoreg is set. The
 * result is ordered subtitle, container, button, and each is present only under its condition.
 */
package ru.calvovel.android.bookcard.domain.creator

import textutils.TextJoiner
import ru.calvovel.android.bookcard.domain.ReviewContainerItem
import ru.calvovel.android.bookcard.domain.ReviewItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.button.ButtonItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.empty.NoReviewItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class ReviewsCreator(
    private val resourceProvider: ResourceProvider
) {
    /**
     * A null reviewDomains is handled like an empty list. With no reviews and isNotAutoreg false,
     * the returned list is empty.
     */
    fun create(bookInfo: DetailedBookDomain, reviewDomains: List<ReviewDomain>?, isNotAutoreg: Boolean): List<DelegateAdapterItem> {
        val mutableListOfReviewContainerItems = mutableListOf<DelegateAdapterItem>()
        val mutableReviews: MutableList<DelegateAdapterItem> = mutableListOf()

        // Moderator-removed reviews are dropped before the cap, so up to eight visible reviews are
        // kept even if removed ones come first. A missing display name or text becomes an empty
        // string, and a missing rating becomes 0. Dates use DATE_FORMAT in the current locale.
        reviewDomains
            ?.filter { !it.isRemovedByModerator}
            ?.take(8)
            ?.forEach { review ->
                mutableReviews.add(
                    ReviewItem(
                        id = review.id,
                        userId = review.userId,
                        artId = bookInfo.hubId,
                        displayName = review.userDisplayName ?: "",
                        avatarUrl = review.userAvatarUrl,
                        reviewText = review.text ?: "",
                        likesCount = review.likes,
                        dislikesCount = review.dislikes,
                        repliesCount = review.repliesCount,
                        publicationDate = review.createdAt.formatAsDate(
                            outPutPattern = DATE_FORMAT,
                            locale = LTLocaleHelper.getInstance().getCurrentLocale()
                        ),
                        rating = review.itemRating ?: 0,
                        userReaction = review.reaction,
                        isUserVerified = review.userIsVerified,
                        isReply = false,
                        isMine = review.isMine,
                        userRole = review.userRole,
                    )
                )
            }

        if (mutableReviews.isNotEmpty()) {
            mutableListOfReviewContainerItems.add(
                ReviewContainerItem(mutableReviews, bookInfo.reviewCount)
            )
        } else {
            if (isNotAutoreg){
                val emptyReviews: List<DelegateAdapterItem> = listOf(NoReviewItem)
                // The empty-state container reports a total of 0, whatever the book's reviewCount
                // is.
                mutableListOfReviewContainerItems.add(
                    ReviewContainerItem(emptyReviews, 0)
                )
            }
        }
        if (mutableReviews.isNotEmpty()) {
            // Inserted at index 0 so the subtitle comes before the container. With reviewCount
            // above 0 the label with the count is used; otherwise the plain label is used.
            mutableListOfReviewContainerItems.add(
                0,
                SubtitleRowItem(
                    titleResId = R.string.book_card_review_title,
                    rightButtonText = resourceProvider.getString(
                        if (bookInfo.reviewCount > 0) R.string.book_card_all_items_with_count else R.string.book_card_all,
                        bookInfo.reviewCount
                    ),
                    actionType = ActionType.OpenAllReviewsScreen(bookInfo.hubId, sourceInternal = SourceInternal.BookCard()),
                    allItemsCount = bookInfo.reviewCount,
                )
            )
        }

        val count = bookInfo.reviewCount
        val bookHubId = bookInfo.hubId

        // Because of take(8) above, this holds only when exactly eight reviews survive the filter.
        // The item is added to mutableReviews after that list was handed to the container.
        if (mutableReviews.size >= BOOKS_TO_SHOW_COUNT) {
            mutableReviews.add(
                MoreBooksItem(
                    text = TextJoiner.join(
                                resourceProvider.getString(R.string.book_card_watch_all, count),
                                " ",
                                resourceProvider.getPlurals(R.plurals.book_card_reviews, count),
                            ),
                    actionType = ActionType.OpenAllReviewsScreen(bookHubId, sourceInternal = SourceInternal.BookCard())
                )
            )
        }

        if (isNotAutoreg){
            // The write-review action carries the user's own rating, or 0 when there is none.
            mutableListOfReviewContainerItems.add(ButtonItem(
                text = resourceProvider.getString(R.string.write_review_book_card),
                icon = ru.calvovel.android.design.R.drawable.ic_plus_thin,
                actionType = ActionType.WriteReview(bookHubId, bookInfo.title, bookInfo.bookRating.userRating ?: 0)
            ))
        }
        return mutableListOfReviewContainerItems
    }

    companion object {
        /**
         * Two-digit day, full month name and four-digit year.
         */
        private const val DATE_FORMAT = "dd MMMM yyyy"
        private const val BOOKS_TO_SHOW_COUNT = 8
    }
}
