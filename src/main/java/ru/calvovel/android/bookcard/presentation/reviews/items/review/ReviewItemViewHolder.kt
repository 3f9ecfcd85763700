/*
 * Draws one full review card and turns taps on it into ReviewAction events. Listeners are set once
 * in init and read the mutable review field, which bind replaces on each reuse, so a tap acts on
 * the latest bound model and does nothing before the first bind. bind fills the avatar, name,
 * date, rating, verified mark, reaction colours, text with its expand state, counters, background
 * and reply button. Each of these is set in every case, so a recycled holder keeps nothing from
 * its previous review. Theme colours are resolved once per holder, when it is created.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.review

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemReviewFullBinding
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.utils.convertFromHtml
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.R
import ru.calvovel.android.design.getResourceFromAttribute
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

internal class ReviewItemViewHolder(
    private val binding: ListItemReviewFullBinding,
    private val onAction: (ReviewAction) -> Unit,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every bind; the listeners read it when they fire, not when they were set.
     */
    private var review: ReviewItem? = null
    /**
     * Resolved from the theme at construction and used to dim whichever reaction the user did not
     * choose.
     */
    private val gray3ColorAttr = holderContext.getResourceFromAttribute(
        R.attr.colorContentGray3)

    /**
     * Colour of the like button while the user's reaction is LIKED.
     */
    private val successColorAttr =
        holderContext.getResourceFromAttribute(ru.calvovel.android.commons.R.attr.colorServiceSuccessContent)

    /**
     * Colour of the dislike button while the user's reaction is DISLIKED.
     */
    private val errorColorAttr =
        holderContext.getResourceFromAttribute(ru.calvovel.android.commons.R.attr.colorServiceErrorContent)

    /**
     * Both reaction buttons take this colour while the reaction is NEUTRAL.
     */
    private val primaryColorAttr =
        holderContext.getResourceFromAttribute(R.attr.colorContentPrimary)
    init {
        // Tapping read-more sends the same expand action as tapping the text; re-expanding then
        // depends on the next bind's isExpanded.
        binding.llReviewContent.tvReadMore.setOnClickListener {
            if (review != null) {
                onAction.invoke(ReviewAction.ReviewActionWithId.ExpandReview(review!!.id))
            }
        }
        binding.btnLike.setOnClickListener {
            if (review != null) {
                // A second tap undoes the like, and a like replaces an existing dislike; nothing
                // is sent for the user's own review.
                review!!.takeIf { !it.reviewDomain.isMine }?.let {
                    onAction.invoke(
                        when (it.reviewDomain.reaction) {
                            UserReviewReaction.LIKED -> ReviewAction.ReviewActionWithId.RemoveLike(it.id)
                            UserReviewReaction.NEUTRAL, UserReviewReaction.DISLIKED -> ReviewAction.ReviewActionWithId.Like(it.id)
                        }
                    )
                }
            }
        }
        // Mirrors the like button: a second tap removes a dislike, a dislike replaces a like, and
        // the user's own review sends nothing.
        binding.btnDislike.setOnClickListener {
            if (review != null) {
                review!!.takeIf { !it.reviewDomain.isMine }?.let {
                    onAction.invoke(
                        when (it.reviewDomain.reaction) {
                            UserReviewReaction.DISLIKED -> ReviewAction.ReviewActionWithId.RemoveDislike(it.id)
                            UserReviewReaction.NEUTRAL, UserReviewReaction.LIKED -> ReviewAction.ReviewActionWithId.Dislike(it.id)
                        }
                    )
                }
            }
        }
        // A new popup is built from review_menu on each tap, anchored to the dots view, and
        // captures the review that is bound at that moment.
        binding.ivMenuDots.setOnClickListener {
            if (review != null) {
                val item = review!!
                val popupMenu = PopupMenu(holderContext, it)
                popupMenu.menuInflater.inflate(ru.calvovel.android.bookcard.R.menu.review_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        ru.calvovel.android.bookcard.R.id.reviewComplain ->
                            onAction.invoke(ReviewAction.ReviewActionWithId.Complain(item.id))
                        // Hide is only sent when the review has a userId; without one, the choice
                        // does nothing.
                        ru.calvovel.android.bookcard.R.id.reviewHide -> item.reviewDomain.userId?.let { userId ->
                            onAction.invoke(ReviewAction.ReviewActionWithId.Hide(item.id, userId, false, ReviewListItemType.REVIEW))
                        }
                        else -> throw IllegalArgumentException("Menu action with id=${menuItem.itemId} is not supported")
                    }
                    // Returning true marks every handled menu choice as consumed.
                    true
                }
                popupMenu.show()
            }
        }
        // The button is only visible when ableToReply, which bind sets each time.
        binding.tvReply.setOnClickListener {
            if (review != null) {
                onAction.invoke(
                    ReviewAction.ReviewActionWithId.WriteComment(review!!.id)
                )
            }
        }
        // A tap on the review text expands it, while tvReply writes a comment.
        binding.llReviewContent.tvContent.setOnClickListener {
            if (review != null) {
                onAction.invoke(
                    ReviewAction.ReviewActionWithId.ExpandReview(review!!.id)
                )
            }
        }
    }

    /**
     * Stores the model first so the listeners act on it, then sets every view from it.
     */
    fun bind(model: ReviewItem) {
        review = model
        // With a URL, the avatar loads asynchronously with a placeholder; without one, the
        // placeholder is set directly so a recycled view never shows the previous user's avatar.
        model.reviewDomain.userAvatarUrl?.let {
            imageManager.loadAsync(it, binding.ivUserAvatar, holderContext)
                .fitCenter()
                .placeholder(ru.calvovel.android.commons.R.drawable.ic_user_avatar_placeholder)
                .into(binding.ivUserAvatar)
        } ?: binding.ivUserAvatar.setImageDrawable(
            holderContext.getDrawable(ru.calvovel.android.commons.R.drawable.ic_user_avatar_placeholder)
        )
        binding.tvUserNickName.text = model.reviewDomain.userDisplayName
        binding.tvReviewPublicationDate.text = model.reviewDomain.createdAt.formatAsDateWithCurrentYearCheck(
            locale = LTLocaleHelper.getInstance().currentLocale
        )
        // A null rating counts as 0, so 4 shows four stars, while 0 or null hides the bar.
        val itemRating = model.reviewDomain.itemRating ?: 0
        if (itemRating > 0) {
            binding.srbReviewRating.rating = itemRating.toFloat()
            binding.srbReviewRating.visible()
        } else {
            binding.srbReviewRating.gone()
        }
        // The verified checkmark goes at the end of the name; otherwise all compound drawables are
        // cleared.
        if (model.reviewDomain.userIsVerified) {
            binding.tvUserNickName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                ru.calvovel.android.commons.R.drawable.ic_verified_checkmark,
                0
            )
        } else {
            binding.tvUserNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Colours depend on the reaction, e.g. LIKED tints like with the success colour and
        // dislike with gray3.
        when (model.reviewDomain.reaction) {
            UserReviewReaction.NEUTRAL -> {
                binding.btnLike.iconTint = holderContext.getColorStateList(primaryColorAttr)
                binding.btnLike.setTextColor(holderContext.getColorStateList(primaryColorAttr))
                binding.btnDislike.iconTint = holderContext.getColorStateList(primaryColorAttr)
                binding.btnDislike.setTextColor(holderContext.getColorStateList(primaryColorAttr))
            }
            UserReviewReaction.LIKED -> {
                binding.btnLike.iconTint = holderContext.getColorStateList(successColorAttr)
                binding.btnLike.setTextColor(holderContext.getColorStateList(successColorAttr))
                binding.btnDislike.iconTint = holderContext.getColorStateList(gray3ColorAttr)
                binding.btnDislike.setTextColor(holderContext.getColorStateList(gray3ColorAttr))
            }
            UserReviewReaction.DISLIKED -> {
                binding.btnLike.iconTint = holderContext.getColorStateList(gray3ColorAttr)
                binding.btnLike.setTextColor(holderContext.getColorStateList(gray3ColorAttr))
                binding.btnDislike.iconTint = holderContext.getColorStateList(errorColorAttr)
                binding.btnDislike.setTextColor(holderContext.getColorStateList(errorColorAttr))
            }
        }

        // When text is null, the content view is cleared, collapsed and read-more is hidden, so
        // nothing carries over from the previous bind.
        model.reviewDomain.text?.let { text ->
            binding.llReviewContent.tvContent.text = text.convertFromHtml()

            // Expanded text shows in full with read-more hidden. Collapsed text is cut to
            // REVIEW_TEXT_MAX_ROWS, and read-more is left for the pre-draw check to decide.
            if (model.isExpanded) {
                binding.llReviewContent.tvContent.expand()
                binding.llReviewContent.tvReadMore.visibility = View.GONE
            } else {
                binding.llReviewContent.tvContent.limitToMaxLines(REVIEW_TEXT_MAX_ROWS)
            }

            // After layout and before drawing, the real line count is compared with the current
            // maxLines. For example, 5 lines against a limit of 3 shows read-more. Visibility
            // changes and a relayout is requested only when the result differs from what is shown,
            // which avoids a layout loop.
            OneShotPreDrawListener.add(binding.llReviewContent.tvContent) {
                val isHasMoreThanMaxLines: Boolean =
                    (binding.llReviewContent.tvContent.lineCount > binding.llReviewContent.tvContent.maxLines)
                val isReadMoreVisible: Boolean = binding.llReviewContent.tvReadMore.visibility == View.VISIBLE
                if (isReadMoreVisible != isHasMoreThanMaxLines) {
                    binding.llReviewContent.tvReadMore.visibility =
                        if (isHasMoreThanMaxLines) View.VISIBLE else View.GONE
                    binding.root.requestLayout()
                }
            }
        } ?: run {
            binding.llReviewContent.tvContent.text = ""
            binding.llReviewContent.tvContent.limitToMaxLines(REVIEW_TEXT_MAX_ROWS)
            binding.llReviewContent.tvReadMore.visibility = View.GONE
        }

        // The selected state of the background marks the item that is the current answer.
        binding.viewBackground.isSelected = model.isCurrentAnswer
        binding.btnLike.text = model.reviewDomain.likes.toString()
        binding.btnDislike.text = model.reviewDomain.dislikes.toString()

        // Only the exact role "author" gets the highlighted background; any other role gets the
        // plain rounded one.
        binding.viewBackground.background = if (model.reviewDomain.userRole == "author") {
            AppCompatResources.getDrawable(
                holderContext,
                ru.calvovel.android.bookcard.R.drawable.rounded_review_background_with_highlight
            )
        } else {
            AppCompatResources.getDrawable(
                holderContext,
                ru.calvovel.android.bookcard.R.drawable.bg_accent_rounded_16dp
            )
        }
        // Set in both directions so a recycled card's reply visibility always matches the model.
        binding.tvReply.visibility = if (model.ableToReply) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The row limit for collapsed text; it is also applied when the review has no text.
         */
        @Deprecated("no art")
        private const val REVIEW_TEXT_MAX_ROWS = 3
    }
}
