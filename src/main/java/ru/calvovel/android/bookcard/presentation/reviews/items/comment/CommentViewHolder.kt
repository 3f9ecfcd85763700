/*
 * Renders one reply in the review list and turns taps on it into ReviewAction calls. bind stores
 * the current ReplyItem and redraws the avatar, name, date, vote counts, text, reply button and
 * backgrounds. The click listeners are set only once in init and read that stored item when
 * tapped, so a recycled holder acts on whatever it last bound. The vote buttons toggle a vote
 * based on the stored reaction, the menu offers complaint or hiding, and the text collapses to
 * three lines with a read-more control shown only while lines are cut.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.comment

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemReviewCommentItemBinding
import ru.calvovel.android.bookcard.domain.generator.review.ReplyItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.utils.convertFromHtml
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.R
import ru.calvovel.android.design.getResourceFromAttribute

class CommentViewHolder(
    private val binding: ListItemReviewCommentItemBinding,
    private val action: (ReviewAction) -> Unit,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind; each listener checks it, so a tap before binding does nothing.
     */
    private var replyItem: ReplyItem? = null
    /**
     * Theme colors are resolved once per holder and used below as color resource ids for the vote
     * buttons.
     */
    private val grayTextColor = holderContext().getResourceFromAttribute(R.attr.colorContentGray3)
    private val successColor = holderContext().getResourceFromAttribute(ru.calvovel.android.commons.R.attr.colorServiceSuccessContent)
    private val errorColor =  holderContext().getResourceFromAttribute(ru.calvovel.android.commons.R.attr.colorServiceErrorContent)
    private val primaryColor =  holderContext().getResourceFromAttribute(R.attr.colorContentPrimary)

    init {
        with(binding) {
            // Read more and a tap on the text (below) both ask to expand the stored reply by its
            // id.
            llReviewContent.tvReadMore.setOnClickListener { replyItem?.let { action(ReviewAction.ReviewActionWithId.ExpandComment(it.id)) } }
            // The user's own replies take no votes; a second tap on the same vote removes it.
            btnLike.setOnClickListener {
                replyItem?.takeIf { !it.replyDomain.isMine }?.let {
                    action(
                        when (it.replyDomain.reaction) {
                            UserReviewReaction.LIKED -> ReviewAction.ReviewActionWithId.RemoveLike(it.id)
                            // Example: with reaction DISLIKED, a tap here sends Like rather than
                            // RemoveDislike first.
                            UserReviewReaction.NEUTRAL, UserReviewReaction.DISLIKED -> ReviewAction.ReviewActionWithId.Like(it.id)
                        }
                    )
                }
            }
            btnDislike.setOnClickListener {
                // Mirrors the like button: DISLIKED removes the dislike, and any other reaction
                // sends Dislike.
                replyItem?.takeIf { !it.replyDomain.isMine }?.let {
                    action(
                        when (it.replyDomain.reaction) {
                            UserReviewReaction.DISLIKED -> ReviewAction.ReviewActionWithId.RemoveDislike(it.id)
                            UserReviewReaction.NEUTRAL, UserReviewReaction.LIKED -> ReviewAction.ReviewActionWithId.Dislike(it.id)
                        }
                    )
                }
            }
            // A new popup is built on each tap and anchored to the dots icon.
            ivMenuDots.setOnClickListener { replyItem?.let { item ->
                val popupMenu = PopupMenu(holderContext(), ivMenuDots)
                popupMenu.menuInflater.inflate(ru.calvovel.android.bookcard.R.menu.review_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        ru.calvovel.android.bookcard.R.id.reviewComplain ->
                            action(ReviewAction.ReviewActionWithId.Complain(item.id))
                        // Hiding needs the author's user id; when it is null the tap sends
                        // nothing, yet the menu still reports the click handled.
                        ru.calvovel.android.bookcard.R.id.reviewHide -> item.replyDomain.userId?.let { userId ->
                            action(ReviewAction.ReviewActionWithId.Hide(item.id, userId, false, ReviewListItemType.COMMENT))
                        }
                        else -> throw IllegalArgumentException("Menu action with id=${menuItem.itemId} is not supported")
                    }
                    // Returning true marks the menu click as consumed.
                    true
                }
                popupMenu.show()
            } }
            // Reply opens a reply to this comment; it is only visible when ableToReply is set in
            // bind.
            tvReply.setOnClickListener { replyItem?.let { action(ReviewAction.ReviewActionWithId.ReplyToComment(it.id)) } }

            llReviewContent.tvContent.setOnClickListener {
                replyItem?.let { action(ReviewAction.ReviewActionWithId.ExpandComment(it.id)) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        model: ReplyItem,
    ) = with(binding) {
        // Stored first so the listeners set in init act on this model from now on.
        this@CommentViewHolder.replyItem = model

        // With a null URL no load starts, so the placeholder is set directly instead.
        if (model.replyDomain.userAvatarUrl == null) {
            ivUserAvatar.setImageResource(ru.calvovel.android.commons.R.drawable.ic_user_avatar_placeholder)
        }
        model.replyDomain.userAvatarUrl?.let {
            // Loads fit-centered into the avatar, with the same placeholder shown until the image
            // arrives.
            imageManager.loadAsync(it, ivUserAvatar, this@CommentViewHolder.holderContext())
                .fitCenter()
                .placeholder(ru.calvovel.android.commons.R.drawable.ic_user_avatar_placeholder)
                .into(ivUserAvatar)
        }

        tvUserNickName.text = model.replyDomain.userDisplayName
        // Shows the day and month name only, formatted in the locale from LTLocaleHelper.
        tvReviewPublicationDate.text = model.replyDomain.createdAt.formatAsDate(
            outPutPattern = "dd MMMM",
            locale = LTLocaleHelper.getInstance().currentLocale
        )

        btnLike.text = model.replyDomain.likes.toString()
        btnDislike.text = model.replyDomain.dislikes.toString()

        // A reply with null text clears the content here; the null-safe block further down skips it.
        llReviewContent.tvContent.text = model.replyDomain.text?.convertFromHtml()
        // Collapses the text to three lines before the reaction and expansion checks below run.
        llReviewContent.tvContent.limitToMaxLines(REVIEW_TEXT_MAX_ROWS)

        tvReply.visibility = if (model.ableToReply) View.VISIBLE else View.GONE

        // The checkmark goes at the end of the nickname; the else branch clears it so a recycled
        // row does not keep another user's mark.
        if (model.replyDomain.userIsVerified) {
            binding.tvUserNickName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                ru.calvovel.android.commons.R.drawable.ic_verified_checkmark,
                0
            )

        } else {
            binding.tvUserNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The active vote gets its state color and the other button gets gray; with no vote, both
        // use the primary color.
        when (model.replyDomain.reaction) {
            UserReviewReaction.LIKED -> {
                binding.btnLike.setIconTint(holderContext().getColorStateList(successColor))
                binding.btnLike.setTextColor(holderContext().getColorStateList(successColor))

                binding.btnDislike.setIconTint(holderContext().getColorStateList(grayTextColor))
                binding.btnDislike.setTextColor(holderContext().getColorStateList(grayTextColor))
            }

            UserReviewReaction.DISLIKED -> {
                binding.btnLike.setIconTint(holderContext().getColorStateList(grayTextColor))
                binding.btnLike.setTextColor(holderContext().getColorStateList(grayTextColor))

                binding.btnDislike.setIconTint(holderContext().getColorStateList(errorColor))
                binding.btnDislike.setTextColor(holderContext().getColorStateList(errorColor))

            }
            UserReviewReaction.NEUTRAL -> {
                binding.btnLike.setIconTint(holderContext().getColorStateList(primaryColor))
                binding.btnLike.setTextColor(holderContext().getColorStateList(primaryColor))

                binding.btnDislike.setIconTint(holderContext().getColorStateList(primaryColor))
                binding.btnDislike.setTextColor(holderContext().getColorStateList(primaryColor))
            }
        }

        // Only text that exists decides between expanded and collapsed and sets up the read-more
        // check.
        model.replyDomain.text?.let {
            binding.llReviewContent.tvContent.text = it.convertFromHtml()

            // An expanded reply hides read more at once; the pre-draw check below may still change
            // that once lines are measured.
            if (model.isExpanded) {
                binding.llReviewContent.tvContent.expand()
                binding.llReviewContent.tvReadMore.visibility = View.GONE

            } else {
                binding.llReviewContent.tvContent.limitToMaxLines(REVIEW_TEXT_MAX_ROWS)
            }

            // Show "read more" only while the text is cut off
            binding.llReviewContent.tvContent.doOnPreDraw {
                // Runs once before the next draw, when lineCount is known: for example, five
                // laid-out lines against maxLines 3 means the text is cut and read more is shown.
                val isTextContentExpanded = binding.llReviewContent.tvContent.lineCount > binding.llReviewContent.tvContent.maxLines

                // Layout is requested only when visibility actually flips, since changing read
                // more alters the row height.
                if (binding.llReviewContent.tvReadMore.isVisible != isTextContentExpanded) {
                    binding.llReviewContent.tvReadMore.isVisible = isTextContentExpanded
                    binding.root.requestLayout()
                }
            }
        }

        // The selected state marks the reply that is the current answer.
        viewBackground.isSelected = (model.isCurrentAnswer)
        // Only an exact, case-sensitive userRole of "author" gets the highlighted background;
        // every other role, or null, gets the plain accent one.
        container.background = if (model.replyDomain.userRole == "author") {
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

        btnLike.text = model.replyDomain.likes.toString()
        btnDislike.text = model.replyDomain.dislikes.toString()
    }

    companion object {
        /**
         * Lines of reply text shown while collapsed.
         */
        private const val REVIEW_TEXT_MAX_ROWS = 3
    }

}
