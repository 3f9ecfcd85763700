/*
 * Binds one review or reply onto a recycled list row: vote buttons, highlight background, initials
 * or avatar, author name, date, star rating, HTML text with spoilers, vote tinting, moderation
 * note, verified badge and reply indent. Both setup overloads map a domain model to ReviewMainInfo
 * and hand it to bindReview, which stores it in mReview before touching any view. Avatar loading
 * runs in a lazily created coroutine scope. It first evicts matching entries from the OkHttp
 * cache, then loads through Glide on the UI dispatcher, and drops the result if the row has been
 * rebound meanwhile. Subclasses override holderHasReply to allow the reply action.
 */
package ru.calvovel.android.ui.adapters.holders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.ReplyDomain
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.core.utils.extensions.getDimension
import ru.calvovel.android.databinding.ListitemBookUserReviewForBookcardBinding
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reviews.data.ReviewMainInfo
import ru.calvovel.android.reviews.ui.OnReviewStateChangedListener
import ru.calvovel.android.ui.views.MoreTextView
import ru.calvovel.android.ui.views.review.ReviewTagHandler
import ru.calvovel.android.ui.views.review.processReviewText
import ru.calvovel.android.utils.mapToReviewMainInfo

/**
 * Holds one row's views; like and dislike clicks go to reviewListener, and KoinComponent supplies
 * the injected cache and dispatcher provider.
 */
open class ReviewHolder(itemView: View, val reviewListener: OnReviewStateChangedListener) :
    RecyclerView.ViewHolder(itemView), KoinComponent {
    val binding: ListitemBookUserReviewForBookcardBinding = ListitemBookUserReviewForBookcardBinding.bind(itemView)
    /**
     * The review bound last; click lambdas and the avatar callback read it when they run, so they
     * act on whatever review the row shows at that moment. Reading it before the first bindReview
     * throws.
     */
    lateinit var mReview: ReviewMainInfo
    /**
     * Lazy because property initializers run in declaration order: building the scope eagerly
     * would read coroutineDispatcherProvider before its delegate exists. SupervisorJob keeps one
     * failed avatar load from cancelling later launches.
     */
    private val scope = lazy {
        CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.ui())
    }
    internal val okhttpCacheLazy: OkhttpCache by inject()
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()

    /**
     * Parses server timestamps with no zone part, read in the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /**
     * Sets both branches of every visibility, colour and padding so nothing from a previously
     * bound review survives recycling.
     */
    fun bindReview(
        context: Context,
        review: ReviewMainInfo,
        firstLetterColor: Int,
        withBook: Boolean,
        toggleWatcher: MoreTextView.Watcher?,
        hasReply: Boolean
    ) {
        mReview = review
        // Voting is enabled only for a logged-in user on someone else's review.
        val user = AccountManager.getInstance().user
        if (user != null) {
            // Ownership matches by user id; only when the review has no id does it fall back to
            // comparing the user's nickname with the display name.
            if ((mReview.userId != null) &&
                (mReview.userId == user.userId)
            ) {
                binding.tvLikeVotes.isEnabled = false
                binding.tvDislikeVotes.isEnabled = false
            } else if (mReview.userId == null && mReview.userDisplayName != null &&
                user.nickname != null &&
                user.nickname == mReview.userDisplayName
            ) {
                binding.tvLikeVotes.isEnabled = false
                binding.tvDislikeVotes.isEnabled = false
            } else {
                // Listeners are attached only here; in the disabled branches an earlier listener
                // may stay attached, but a disabled view does not deliver clicks.
                binding.tvLikeVotes.setOnClickListener { reviewListener.likeReview(mReview) }
                binding.tvDislikeVotes.setOnClickListener { reviewListener.dislikeReview(mReview) }
                binding.tvLikeVotes.isEnabled = true
                binding.tvDislikeVotes.isEnabled = true
            }
        } else {
            binding.tvLikeVotes.isEnabled = false
            binding.tvDislikeVotes.isEnabled = false
        }
        // currentAnswer takes priority over authorBook; colour 0 is transparent and clears a
        // highlight left by a previous bind.
        if (review.currentAnswer) {
            binding.root.setBackgroundColor(holderContext.resolveColorInt(R.attr.colorSurface))
        } else if (review.authorBook) {
            binding.root.setBackgroundColor(holderContext.resolveColorInt(ru.calvovel.android.audio.R.attr.colorBackgroundAccent))
        } else {
            binding.root.setBackgroundColor(0)
        }

        // Initials from the first two words of the display name
        val firstNames = review.userDisplayName?.let { TextUtils.split(it, " ") } ?: arrayOf()
        val sb = StringBuilder()
        // For example, "anna maria smith" gives "AM", "anna" gives "A", and "anna  maria" (two
        // spaces) splits into "anna", "" and "maria", so the empty second token yields only "A". A
        // null or empty name leaves the text blank.
        if (firstNames.isNotEmpty() && firstNames[0].isNotEmpty()) {
            sb.append(Character.toUpperCase(firstNames[0][0]))
        }
        if (firstNames.size > 1 && firstNames[1].isNotEmpty()) {
            sb.append(Character.toUpperCase(firstNames[1][0]))
        }
        binding.tvFirstLetter.text = sb
        val background = binding.tvFirstLetter.background
        // Tints the view's own background drawable with the caller-supplied colour and then
        // reassigns it.
        background.colorFilter = PorterDuffColorFilter(firstLetterColor, PorterDuff.Mode.SRC_OVER)
        binding.tvFirstLetter.background = background
        // Initials show by default; the avatar replaces them only after a bitmap actually arrives.
        binding.tvFirstLetter.visibility = View.VISIBLE
        binding.ivUserAvatar.visibility = View.GONE
        if (review.userId != null) {
            scope.value.launch {
                // Removes cached HTTP entries whose key equals exactly the small avatar URL that
                // is loaded next.
                okhttpCacheLazy.removeCacheIf {
                    it == LTUserPicManager.getSmallUserPicUrl(review.userId.toString(), "jpg")
                }
                withContext(coroutineDispatcherProvider.ui()) {
                    Glide.with(context).asBitmap()
                        .load(LTUserPicManager.getSmallUserPicUrl(review.userId.toString(), "jpg"))
                        .apply(RequestOptions.circleCropTransform()).into(object : BitmapImageViewTarget(
                            binding.ivUserAvatar
                        ) {
                            override fun setResource(resource: Bitmap?) {
                                // Identity check against mReview: if the row was rebound to
                                // another review before the bitmap arrived, the result is ignored.
                                // A null bitmap also leaves the initials showing.
                                if (resource != null && mReview === review) {
                                    binding.ivUserAvatar.setImageBitmap(resource)
                                    binding.ivUserAvatar.visibility = View.VISIBLE
                                    binding.tvFirstLetter.visibility = View.GONE
                                }
                            }
                        })
                }
            }
        }


        binding.tvAuthorName.text = review.userDisplayName ?: ""
        if (review.userId != 0L) {
            binding.flReviewHeader.setOnClickListener { }
        }
        binding.flReviewHeader.contentDescription = context.getString(
            ru.calvovel.android.audio.R.string.profile_reivew_layout_content_description,
            review.userDisplayName ?: ""
        )


        // A parse result of null hides the date; otherwise it is shown as day, full month name and
        // year in the device locale.
        val creationDate: Date? = dateFormat.parse(review.createdAt)
        if (creationDate != null) {
            val dateFormat1 = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            binding.tvReviewDate.text = dateFormat1.format(creationDate)
            binding.tvReviewDate.visibility = View.VISIBLE
        } else {
            binding.tvReviewDate.visibility = View.GONE
        }
        // A visible rating may still be hidden further down by a moderation verdict or by reply
        // mode.
        if (mReview.userRating != null) {
            binding.rbReview.visibility = View.VISIBLE
            binding.rbReview.rating = mReview.userRating!!.toFloat()
            binding.rbReview.contentDescription = holderContext.getString(
                ru.calvovel.android.audio.R.string.book_rating_specific_bar_rate_content_description,
                mReview.userRating
            )
        } else {
            binding.rbReview.visibility = View.GONE
        }

        // The text is preprocessed, then parsed as legacy HTML; ReviewTagHandler receives the
        // spoiler colour and the review for custom tags.
        val textString = processReviewText(review.text)
        val colorSpoiler = ContextCompat.getColor(binding.tvReview.context, ru.calvovel.android.R.color.text_spoiler_color)
        binding.tvReview.text = Html.fromHtml(
            textString,
            Html.FROM_HTML_MODE_LEGACY,
            null,
            ReviewTagHandler(colorSpoiler, review)
        )
        // A null watcher leaves whatever watcher the view already had.
        if (toggleWatcher != null) {
            binding.tvReview.setToggleWatcher(toggleWatcher)
        }
        val isDisliked = review.reaction == UserReviewReaction.DISLIKED
        val isLiked = review.reaction == UserReviewReaction.LIKED
        // mutate() gives this row its own drawable state, so tinting does not recolour other uses
        // of the same resource; the !! throws if the resource cannot be loaded.
        val likesDrawable = DrawableCompat.wrap(
            ContextCompat.getDrawable(holderContext, ru.calvovel.android.R.drawable.up_green_like_icon_left)!!.mutate()
        )
        val dislikesDrawable = DrawableCompat.wrap(
            ContextCompat.getDrawable(holderContext, ru.calvovel.android.R.drawable.down_gray_dislike_icon_right)!!.mutate()
        )

        // activeTextColor2 ends up as the like colour and initTextColor as the dislike colour.
        // Liked gives a green like and a disabled-grey dislike; disliked gives a disabled-grey
        // like and a lust-coloured dislike; no reaction gives the init colour to both.
        var initTextColor = ContextCompat.getColor(holderContext, ru.calvovel.android.R.color.disabled_state_vote_button)

        val initTextColor2 = ContextCompat.getColor(holderContext, ru.calvovel.android.R.color.init_state_vote_button)
        var activeTextColor2 = ContextCompat.getColor(holderContext, ru.calvovel.android.audio.R.color.india_green)
        val activeTextColor = ContextCompat.getColor(holderContext, ru.calvovel.android.R.color.lust)
        if (!isLiked) {
            activeTextColor2 = if (isDisliked) initTextColor else initTextColor2
        }
        if (isDisliked) {
            initTextColor = activeTextColor
        } else if (!isLiked) {
            initTextColor = initTextColor2
        }
        DrawableCompat.setTint(likesDrawable, activeTextColor2)
        DrawableCompat.setTint(dislikesDrawable, initTextColor)
        likesDrawable.invalidateSelf()
        dislikesDrawable.invalidateSelf()
        binding.tvLikeVotes.setCompoundDrawablesRelativeWithIntrinsicBounds(likesDrawable, null, null, null)
        binding.tvDislikeVotes.setCompoundDrawablesRelativeWithIntrinsicBounds(dislikesDrawable, null, null, null)
        // When a reaction exists, the opposite button gets the "unactive" description with its
        // count.
        binding.tvDislikeVotes.contentDescription = if (isLiked) {
            holderContext.getString(
                ru.calvovel.android.audio.R.string.unactive_like_layout_content_description,
                mReview.dislikes
            )
        } else {
            holderContext.getString(ru.calvovel.android.audio.R.string.dislike_layout_content_description, mReview.dislikes)
        }
        binding.tvLikeVotes.contentDescription = if (isDisliked) {
            holderContext.getString(
                ru.calvovel.android.audio.R.string.unactive_like_layout_content_description,
                mReview.likes
            )
        } else {
            holderContext.getString(ru.calvovel.android.audio.R.string.like_layout_content_description, mReview.likes)
        }
        binding.tvLikeVotes.setTextColor(activeTextColor2)
        binding.tvDislikeVotes.setTextColor(initTextColor)
        binding.tvLikeVotes.text = mReview.likes.toString()
        binding.tvDislikeVotes.text = mReview.dislikes.toString()

        // A non-zero moderation verdict hides the rating and shows the approval note
        if (mReview.moderationVerdict != 0 && mReview.moderationVerdict != null) {
            // Runs after the rating block, so it overrides the visibility chosen there.
            binding.rbReview.visibility = View.GONE
            binding.approvalText.visibility = View.VISIBLE
        } else {
            binding.approvalText.visibility = View.GONE
        }
        if (review.userIsVerified) {
            binding.tvAuthorName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, ru.calvovel.android.R.drawable.ic_review_user_approved, 0
            )
        } else {
            binding.tvAuthorName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        if (review.isReply) {
            // Replies indent by the base horizontal padding plus REPLY_PADDING in dp; at density 2
            // that adds 32 px. The other three paddings are kept as they are.
            binding.root.setPadding(
                context.getDimension(ru.calvovel.android.R.dimen.book_card_full_horizontal_padding)
                    .toInt() + Utils.dpToPx(context, REPLY_PADDING),
                binding.root.paddingTop,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
            binding.rbReview.visibility = View.GONE
        } else {
            // Non-replies reset the start padding to the base value, removing any indent a
            // recycled reply row left behind.
            binding.root.setPadding(
                context.getDimension(ru.calvovel.android.R.dimen.book_card_full_horizontal_padding).toInt(),
                binding.root.paddingTop,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }

        // Both flags must be true; because the base holderHasReply is false, only a subclass can
        // show this action.
        binding.tvReviewAction.visibility = if (hasReply && holderHasReply) View.VISIBLE else View.GONE
        // Only complaining and hiding the author's reviews are offered (popup items COMPLAIN_INDEX
        // and HIDE_REVIEWS_INDEX); hiding is not offered on the user's own review.
        binding.ivReviewOptions.setOnClickListener(ReviewOptionsClickListener(this, user, review))
    }

    /**
     * currentAnswer is passed into the mapping and later drives the highlighted background.
     */
    fun setup(
        context: Context,
        reviewDomain: ReviewDomain,
        firstLetterColor: Int,
        withBook: Boolean,
        watcher: MoreTextView.Watcher?,
        currentAnswer: Boolean,
        hasReply: Boolean
    ) {
        bindReview(context, reviewDomain.mapToReviewMainInfo(currentAnswer), firstLetterColor, withBook, watcher, hasReply)
    }

    /**
     * Same flow as the review overload, mapping a reply instead.
     */
    fun setup(
        context: Context,
        review: ReplyDomain,
        firstLetterColor: Int,
        withBook: Boolean,
        watcher: MoreTextView.Watcher?,
        currentAnswer: Boolean,
        hasReply: Boolean
    ) {
        bindReview(context, review.mapToReviewMainInfo(currentAnswer), firstLetterColor, withBook, watcher, hasReply)
    }

    /**
     * Overridden by subclasses whose rows support the reply action.
     */
    open val holderHasReply: Boolean
        get() = false

    companion object {
        const val COMPLAIN_INDEX = 0
        const val HIDE_REVIEWS_INDEX = 1
        /**
         * In dp; converted to pixels with Utils.dpToPx before being added to the start padding.
         */
        const val REPLY_PADDING = 16f
    }
}
