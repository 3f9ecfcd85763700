/*
 * Binds one review card and turns its taps into actions. Click listeners are attached once in init
 * and read the review field at tap time. They act on whatever model bind() stored last and do
 * nothing before the first bind. Read-more and comments taps go through the generic click
 * listener, while like, dislike, complain and hide go through the action callback. Theme color
 * attributes are resolved once per holder and reused by every bind, which rewrites each view
 * because the holder is recycled across reviews.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardReviewBinding
import ru.calvovel.android.bookcard.domain.ReviewItem
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.utils.convertFromHtml
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.design.R
import ru.calvovel.android.design.getResourceFromAttribute
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

internal class ReviewHolder(
    private val binding: ListItemBookCardReviewBinding,
    internal val action: (BookAction.ReviewAction) -> Unit,
    private val genericBookItemClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Line cap passed to limitToMaxLines for the review text.
         */
        private const val REVIEW_TEXT_MAX_ROWS = 3
    }

    /**
     * Set by bind() and read by every click listener; it is null before the first bind, so those
     * listeners do nothing until then.
     */
    @JvmField internal var review: ReviewItem? = null

    /**
     * The four values below are resource ids looked up from theme attributes through the holder
     * context at construction; bind() turns them into color state lists.
     */
    private val greyTextColorAttr = holderContext().getResourceFromAttribute(R.attr.colorContentGray3)
    private val successColorAttr = holderContext().getResourceFromAttribute(
        ru.calvovel.android.commons.R.attr.colorServiceSuccessContent
    )
    private val errorColorAttr = holderContext().getResourceFromAttribute(
        ru.calvovel.android.commons.R.attr.colorServiceErrorContent
    )
    private val primaryColorAttr = holderContext().getResourceFromAttribute(R.attr.colorContentPrimary)

    init {
        // The read-more link and the comments button both open the full review list for this
        // review's art, pointing at this review id, with the book-card source.
        binding.llReviewContent.tvReadMore.setOnClickListener {
            review?.let { genericBookItemClickListener.onClick(ActionType.OpenAllReviewsScreen(it.artId, it.id, SourceInternal.BookCard())) }
        }
        binding.btnComments.setOnClickListener {
            review?.let { genericBookItemClickListener.onClick(ActionType.OpenAllReviewsScreen(it.artId, it.id, SourceInternal.BookCard())) }
        }
        binding.btnLike.setOnClickListener {
            // Nothing is sent for the user's own reviews; a liked review toggles back.
            review?.takeIf { !it.isMine }?.let {
                // Tapping like on a liked review sends RemoveLike; on a neutral or disliked one it
                // sends Like, so switching from dislike to like is a single Like action.
                action(
                    when (it.userReaction) {
                        UserReviewReaction.LIKED -> BookAction.ReviewAction.RemoveLike(it.id)
                        UserReviewReaction.NEUTRAL, UserReviewReaction.DISLIKED -> BookAction.ReviewAction.Like(it.id)
                    }
                )
            }
        }
        binding.btnDislike.setOnClickListener {
            // Mirrors the like button: own reviews send nothing, DISLIKED sends RemoveDislike, and
            // NEUTRAL or LIKED sends Dislike.
            review?.takeIf { !it.isMine }?.let {
                action(
                    when (it.userReaction) {
                        UserReviewReaction.DISLIKED -> BookAction.ReviewAction.RemoveDislike(it.id)
                        UserReviewReaction.NEUTRAL, UserReviewReaction.LIKED -> BookAction.ReviewAction.Dislike(it.id)
                    }
                )
            }
        }
        binding.ivMenuDots.setOnClickListener {
            review?.let { item ->
                // The menu captures this review, so a later rebind does not change its target.
                val popupMenu = PopupMenu(holderContext(), binding.ivMenuDots)
                // The menu is rebuilt from review_menu on each tap; any item id other than
                // complain or hide throws, so a new menu entry needs a matching case here.
                popupMenu.menuInflater.inflate(ru.calvovel.android.bookcard.R.menu.review_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        // Returning true tells the popup that the click was handled.
                        ru.calvovel.android.bookcard.R.id.reviewComplain -> {
                            action(BookAction.ReviewAction.Complain(item.id))
                            true
                        }
                        ru.calvovel.android.bookcard.R.id.reviewHide -> {
                            // Without a userId the hide action can't be built; the click is still consumed.
                            item.userId?.let { userId ->
                                action(BookAction.ReviewAction.Hide(item.id, userId, item.isReply, ReviewListItemType.REVIEW))
                            }
                            true
                        }
                        else -> throw IllegalArgumentException("Menu action with id=${menuItem.itemId} is not supported")
                    }
                }
                popupMenu.show()
            }
        }
    }

    /**
     * Stores the model first so the listeners see it, then sets every view; each view is written
     * in both the shown and the hidden case so nothing carries over from a previously bound
     * review.
     */
    fun bind(model: ReviewItem) {
        review = model
        val avatarUrl = model.avatarUrl
        // A present URL is handed to imageManager with fit-center scaling and the avatar
        // placeholder; a null URL sets that placeholder drawable directly, replacing any avatar
        // from a previous bind.
        if (avatarUrl != null) {
            imageManager.loadAsync(
                avatarUrl,
                binding.ivUserAvatar,
                holderContext()
            )
                .fitCenter()
                .placeholder(ru.calvovel.android.commons.R.drawable.ic_user_avatar_placeholder)
                .into(binding.ivUserAvatar)
        } else {
            binding.ivUserAvatar.setImageDrawable(
                holderContext().getDrawable(
                    ru.calvovel.android.commons.R.drawable.ic_user_avatar_placeholder
                )
            )
        }
        binding.tvUserNickName.text = model.displayName
        binding.tvReviewPublicationDate.text = model.publicationDate
        // A rating of 0 or less hides the stars; e.g. a rating of 4 shows four stars.
        if (model.rating > 0) {
            binding.srbReviewRating.rating = model.rating.toFloat()
            binding.srbReviewRating.visible()
        } else {
            binding.srbReviewRating.gone()
        }
        // The comments button appears only when there is at least one reply, and its text is the
        // count, e.g. 2 replies display "2".
        if (model.repliesCount > 0) {
            binding.btnComments.text = model.repliesCount.toString()
            binding.btnComments.visible()
        } else {
            binding.btnComments.gone()
        }
        // HTML markup is converted before display, and the text is then capped with
        // REVIEW_TEXT_MAX_ROWS, which is 3.
        binding.llReviewContent.tvContent.text = model.reviewText.convertFromHtml()
        binding.llReviewContent.tvContent.limitToMaxLines(REVIEW_TEXT_MAX_ROWS)

        // A verified user gets the checkmark in the end drawable slot; passing all zeros clears it
        // so a recycled holder doesn't keep it.
        if (model.isUserVerified) {
            binding.tvUserNickName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                ru.calvovel.android.commons.R.drawable.ic_verified_checkmark,
                0
            )
        } else {
            binding.tvUserNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Tint like/dislike buttons according to the current user's reaction
        when (model.userReaction) {
            // Neutral: both buttons use the primary color.
            UserReviewReaction.NEUTRAL -> {
                binding.btnLike.iconTint = holderContext().getColorStateList(primaryColorAttr)
                binding.btnLike.setTextColor(holderContext().getColorStateList(primaryColorAttr))
                binding.btnDislike.iconTint = holderContext().getColorStateList(primaryColorAttr)
                binding.btnDislike.setTextColor(holderContext().getColorStateList(primaryColorAttr))
                // Only a userRole exactly equal to "author" gets the highlighted background. This
                // choice and the count text are repeated unchanged in all three reaction branches,
                // so a change must be made in each.
                binding.listItemBookCardReviewRoot.background =
                    if (model.userRole == "author") {
                        AppCompatResources.getDrawable(
                            holderContext(),
                            ru.calvovel.android.bookcard.R.drawable.rounded_review_background_with_highlight
                        )
                    } else {
                        AppCompatResources.getDrawable(
                            holderContext(),
                            ru.calvovel.android.bookcard.R.drawable.bg_accent_rounded_16dp
                        )
                    }
                // Counts are shown as plain numbers whatever the reaction.
                binding.btnLike.text = model.likesCount.toString()
                binding.btnDislike.text = model.dislikesCount.toString()
            }
            // Liked: the like button takes the success color and dislike is greyed.
            UserReviewReaction.LIKED -> {
                binding.btnLike.iconTint = holderContext().getColorStateList(successColorAttr)
                binding.btnLike.setTextColor(holderContext().getColorStateList(successColorAttr))
                binding.btnDislike.iconTint = holderContext().getColorStateList(greyTextColorAttr)
                binding.btnDislike.setTextColor(holderContext().getColorStateList(greyTextColorAttr))
                binding.listItemBookCardReviewRoot.background =
                    if (model.userRole == "author") {
                        AppCompatResources.getDrawable(
                            holderContext(),
                            ru.calvovel.android.bookcard.R.drawable.rounded_review_background_with_highlight
                        )
                    } else {
                        AppCompatResources.getDrawable(
                            holderContext(),
                            ru.calvovel.android.bookcard.R.drawable.bg_accent_rounded_16dp
                        )
                    }
                binding.btnLike.text = model.likesCount.toString()
                binding.btnDislike.text = model.dislikesCount.toString()
            }
            // Disliked: the dislike button takes the error color and like is greyed.
            UserReviewReaction.DISLIKED -> {
                binding.btnLike.iconTint = holderContext().getColorStateList(greyTextColorAttr)
                binding.btnLike.setTextColor(holderContext().getColorStateList(greyTextColorAttr))
                binding.btnDislike.iconTint = holderContext().getColorStateList(errorColorAttr)
                binding.btnDislike.setTextColor(holderContext().getColorStateList(errorColorAttr))
                binding.listItemBookCardReviewRoot.background =
                    if (model.userRole == "author") {
                        AppCompatResources.getDrawable(
                            holderContext(),
                            ru.calvovel.android.bookcard.R.drawable.rounded_review_background_with_highlight
                        )
                    } else {
                        AppCompatResources.getDrawable(
                            holderContext(),
                            ru.calvovel.android.bookcard.R.drawable.bg_accent_rounded_16dp
                        )
                    }
                binding.btnLike.text = model.likesCount.toString()
                binding.btnDislike.text = model.dislikesCount.toString()
            }
        }
    }
}
