/*
 * Draws one row of book facts (rating, reviews, podcasts or quotes, series and draft) from a
 * FactoidsItem and reports taps to a shared click listener. The click listeners are attached once.
 * They read the last bound item when tapped, so bind must run before taps do anything. Because
 * RecyclerView reuses holders, bind sets the text, colour and visibility of every block on each
 * call. Any block it skipped would keep the values from an earlier book.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.factoids

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListItemBookcardFactoidsBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveAttribute
import ru.calvovel.android.design.visible

class BookCardFactoidsViewHolder(
    private val binding: ListItemBookcardFactoidsBinding,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind. Each click handler's ?. chain then yields null, and no
     * callback fires.
     */
    private var item: FactoidsItem? = null

    init {
        binding.llRating.setOnClickListener {
            // The rating tap sends a fixed ScrollToRatingsBlock action. ratingInfo is non-null in
            // FactoidsItem, so this fires for any bound item.
            item?.ratingInfo?.let { genericBookItemClickListener.onClick(ActionType.ScrollToRatingsBlock) }
        }
        binding.llPodcasts.setOnClickListener {
            // A tap on a block whose info is null sends nothing. This can happen for podcasts,
            // quotes or drafts, which are optional.
            item?.podcastInfo?.let { genericBookItemClickListener.onClick(it.action) }
        }
        binding.llReview.setOnClickListener {
            item?.reviewsInfo?.let { genericBookItemClickListener.onClick(it.action) }
        }
        // Quotes and Series report the action their info carries.
        binding.llQuotes.setOnClickListener {
            item?.quotesInfo?.let { genericBookItemClickListener.onClick(it.action) }
        }
        binding.llSeries.setOnClickListener {
            item?.seriesInfo?.let { genericBookItemClickListener.onClick(it.action) }
        }
        binding.llDraft.setOnClickListener {
            item?.draftInfo?.let { genericBookItemClickListener.onClick(it.action) }
        }
    }

    /**
     * The blocks are filled in this order: rating, reviews, podcast or quotes, series, draft. The
     * series block runs after the podcast branch, so its own podcast check decides the final
     * series visibility.
     */
    fun bind(model: FactoidsItem) {
        this.item = model
        model.ratingInfo.let { rating ->
            if (rating.votedUsersCount > 0) {
                binding.tvRatingTitle.setText(rating.userRating)
                binding.tvRatingTitle.setTextColor(holderContext.resolveAttribute(R.attr.reviewAccentColor))
                // compoundDrawables[0] is the left drawable, and ?. skips tinting when the view
                // has none.
                binding.tvRatingTitle.compoundDrawables[0]?.setTint(
                    holderContext.resolveAttribute(
                        R.attr.reviewAccentColor
                    )
                )
                binding.tvRatingCount.setText(rating.votedUsersCount.toString())
                binding.tvRatingCount.setTextColor(holderContext.resolveAttribute(ru.calvovel.android.design.R.attr.colorContentSecondary))
            } else {
                binding.tvRatingTitle.setText(rating.votedUsersCount.toString())
                binding.tvRatingTitle.setTextColor(holderContext.resolveAttribute(ru.calvovel.android.design.R.attr.colorContentSecondary))
                binding.tvRatingTitle.compoundDrawables[0]?.setTint(
                    holderContext.resolveAttribute(
                        ru.calvovel.android.design.R.attr.colorContentSecondary
                    )
                )
                binding.tvRatingCount.setText(holderContext.getString(ru.calvovel.android.strings.R.string.book_card_rate))
                binding.tvRatingCount.setTextColor(
                    holderContext.resolveAttribute(
                        ru.calvovel.android.design.R.attr.colorAccentBlueContent
                    )
                )
                // This visibility is set again just below from currentUserRating.
                binding.tvUserReview.isVisible = false
            }
            // When currentUserRating is null, Kotlin's toString gives "null", but the next line
            // hides the view in that case.
            binding.tvUserReview.setText(rating.currentUserRating.toString())
            // Shown only for a real rating. Both null and 0 hide it.
            binding.tvUserReview.isVisible = rating.currentUserRating != null && rating.currentUserRating != 0
        }
        model.reviewsInfo.let { reviews ->
            binding.tvReviewTitle.setText(reviews.reviewCountFormatted)
            binding.tvReviewTitle.setTextColor(
                holderContext.resolveAttribute(ru.calvovel.android.design.R.attr.colorContentSecondary)
            )
            // The plural form follows reviewCount, while the number shown is the separately
            // formatted reviewCountFormatted.
            binding.tvReviewSubtitle.setText(
                holderContext.resources.getQuantityString(
                    ru.calvovel.android.strings.R.plurals.book_card_reviews,
                    reviews.reviewCount
                )
            )
            if (reviews.reviewCount > 0) {
                binding.tvReviewTitle.setTextColor(
                    holderContext.resolveAttribute(ru.calvovel.android.design.R.attr.colorContentPrimary)
                )
            } else {
                binding.tvReviewTitle.setTextColor(
                    holderContext.resolveAttribute(ru.calvovel.android.design.R.attr.colorContentSecondary)
                )
            }
        }
        // Podcast takes priority: when present, quotes and series are hidden; the draft section
        // below is still updated for this item.
        binding.llPodcasts.isVisible = model.podcastInfo != null
        // The visible() call inside the branch repeats the isVisible set just above.
        if (model.podcastInfo != null) {
            // With a podcast, both series and quotes are hidden, whatever their counts.
            model.podcastInfo.let { podcast ->
                binding.llPodcasts.visible()
                binding.tvPodcastsTitle.setText(podcast.episodesCount.toString())
                binding.tvPodcastsSubtitle.setText(
                    holderContext.resources.getQuantityString(
                        ru.calvovel.android.strings.R.plurals.book_card_podcasts,
                        podcast.episodesCount
                    )
                )
                binding.llSeries.isVisible = false
                binding.llQuotes.isVisible = false
                // Returns from the let block only; the series stays hidden and the draft still binds.
                return@let
            }
        } else if (model.quotesInfo != null) {
            // Quotes are shown only when there is no podcast. This branch sets no series
            // visibility; the series block below decides it.
            model.quotesInfo.let { quotes ->
                binding.llQuotes.visible()
                binding.tvQuotesTitle.setText(quotes.quotesCountFormatted)
                // run makes holderContext the receiver, so resources and resolveAttribute are
                // called on it directly.
                holderContext.run {
                    binding.tvQuotesSubtitle.setText(
                        resources.getQuantityString(
                            ru.calvovel.android.strings.R.plurals.book_card_quotes,
                            quotes.quotesCount
                        )
                    )
                    // A zero count keeps the title grey; any positive count makes it primary.
                    if (quotes.quotesCount > 0) {
                        binding.tvQuotesTitle.setTextColor(
                            resolveAttribute(ru.calvovel.android.design.R.attr.colorContentPrimary)
                        )
                    } else {
                        binding.tvQuotesTitle.setTextColor(resolveAttribute(ru.calvovel.android.design.R.attr.colorContentSecondary))
                    }
                }
            }
        } else {
            // Hidden when neither podcast nor quotes exist; the quotes branch makes it visible
            // again.
            binding.llQuotes.gone()
        }
        model.seriesInfo.let { series ->
            binding.tvSeriesTitle.setText(series.seriesCount.toString())
            binding.tvSeriesSubtitle.setText(
                holderContext.resources.getQuantityString(
                    ru.calvovel.android.strings.R.plurals.book_card_series,
                    series.seriesCount
                )
            )
            // For example, seriesCount 3 with a podcast present gives hidden, and seriesCount 0
            // gives hidden in every case.
            binding.llSeries.isVisible = series.seriesCount > 0 && model.podcastInfo == null
        }
        // The draft block is shown only when draftInfo exists. Otherwise it is set to gone, so a
        // reused holder does not keep an earlier book's draft.
        model.draftInfo?.let { draft ->
            binding.tvDraftTitle.setText(draft.chaptersCount.toString())
            binding.tvDratSubtitle.setText(
                holderContext.resources.getQuantityString(
                    ru.calvovel.android.strings.R.plurals.book_card_chapters_without_counter,
                    draft.chaptersCount
                )
            )
            binding.llDraft.visible()
        } ?: run {
            binding.llDraft.gone()
        }
    }
}
