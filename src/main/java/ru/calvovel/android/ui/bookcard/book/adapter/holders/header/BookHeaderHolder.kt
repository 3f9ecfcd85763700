/*
 * Fills the header of a book card from a HeaderBookItem: the cover with a shimmer while it loads,
 * two rating blocks, age, discount and preorder badges, a title ending in a format label, the
 * people or parent podcast row, a foreign-language tag and a contents entry. The init block
 * resolves views from the binding once and wires the rating, cover and contents clicks to the
 * delegate. onBind then sets content and visibility for the current item, and the cover bitmap
 * goes to the OnCoverLoadingListener once Glide delivers it.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.header

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import ru.calvovel.android.R
import ru.calvovel.android.commons.views.MySpanTextView
import ru.calvovel.android.commons.views.shimmer.Shimmer
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout
import ru.calvovel.android.databinding.ItemBookHeaderBinding
import ru.calvovel.android.databinding.ItemBookPersonBinding
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderBookItem
import ru.calvovel.android.ui.bookcard.book.listeners.OnCoverLoadingListener
import ru.calvovel.android.utils.GlideApp
import ru.calvovel.android.utils.UiUtils
import ru.calvovel.android.utils.Utils

/**
 * Cover, badge and shimmer views are nullable because the binding exposes them that way, which
 * view binding does when a view is absent from some layout variants, so onBind skips each block
 * whose views are missing.
 */
class BookHeaderHolder(
    private val onCoverLoadingListener: OnCoverLoadingListener,
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemHolder(delegate, view) {
    private val binding: ItemBookHeaderBinding
    private val ratingLayout: LinearLayout
    private val litresRatingView: TextView
    private val liveLibRatingView: TextView
    private val coverShimmer: ShimmerFrameLayout?
    private val coverImage: ImageView?
    private val coverPlaceholder: ImageView?
    private val minAgeView: ImageView?
    private val discountLabel: ImageView?
    private val preorderLabel: ImageView?
    private val titleView: TextView
    private val contentView: TextView
    private val foreignLangView: TextView
    private val foreignLangFlagView: ImageView
    private val personBinding: ItemBookPersonBinding
    private val personsList: RecyclerView
    /**
     * Its items are replaced in onBind, except for podcast episodes, where the parent podcast row
     * is shown instead.
     */
    private val personsAdapter: BookPersonsAdapter = BookPersonsAdapter(delegate)
    /**
     * One shimmer instance with a 5000 ms cycle is shared by every cover load of this holder; it
     * is attached on each bind and detached when loading ends.
     */
    private val shimmer: Shimmer = Shimmer.AlphaHighlightBuilder()
        .setDuration(5000).build()

    init {
        binding = ItemBookHeaderBinding.bind(view)
        ratingLayout = binding.ratingLayout
        litresRatingView = binding.bookLitresRating
        liveLibRatingView = binding.bookLiveLibRating
        coverShimmer = binding.bookCoverShimmer
        coverImage = binding.bookCoverImage
        coverPlaceholder = binding.bookCoverImagePlaceholder
        minAgeView = binding.bookMinAge
        discountLabel = binding.bookDiscountLabel
        preorderLabel = binding.bookPreorderLabel
        titleView = binding.tvBookTitle
        contentView = binding.bookContent
        // These two views are looked up by id rather than through binding fields, and the !! makes
        // construction throw if the layout lacks either of them.
        foreignLangView = binding.root.findViewById<TextView>(R.id.bookForeignLang)!!
        foreignLangFlagView = binding.root.findViewById<ImageView>(R.id.bookForeignLangFlag)!!
        personBinding = binding.llItemParentPodcast
        personsList = binding.bookPersonsList
        personsList.adapter = personsAdapter
        // A plain LinearLayoutManager stacks the person rows vertically.
        personsList.layoutManager = LinearLayoutManager(itemView.context)
        ratingLayout.setOnClickListener { delegate.onRatingClick() }
        coverImage?.setOnClickListener { delegate.onImageClick() }
        contentView.setOnClickListener { delegate.onTocClick() }
    }

    /**
     * Hides the view when there are no votes or the rating is NaN; otherwise it shows the rating
     * with one decimal over the vote count, both formatted in the app's current locale. For
     * example, 4.7 and 120 give "4.7\n120", with "4.7" in white and "120" in half-transparent
     * white.
     */
    fun bindRating(rating: Float, votes: Int, ratingView: TextView) {
        if (votes != 0 && !rating.isNaN()) {
            val ratingString =
                String.format(LTLocaleHelper.getInstance().currentLocale, "%.1f", rating)
            val votesString = String.format(LTLocaleHelper.getInstance().currentLocale, "%d", votes)
            ratingView.visibility = View.VISIBLE
            val ratingText = SpannableString(String.format("%s\n%s", ratingString, votesString))
            ratingText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                0,
                ratingString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The votes span is measured from the end because the vote count is always the last
            // part of the text.
            ratingText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.white_transparent_50)),
                ratingText.length - votesString.length,
                ratingText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ratingView.text = ratingText
        } else {
            ratingView.visibility = View.GONE
        }
    }

    /**
     * The cast throws ClassCastException if the adapter routes any other BookItem type to this
     * holder.
     */
    override fun onBind(item: BookItem) {
        val bodyItem = item as HeaderBookItem
        if (coverImage != null && coverPlaceholder != null) {
            // Text books get the text placeholder, while audio books, podcasts and episodes get
            // the audio one. It is set on both views so something shows before the bitmap arrives.
            if (!bodyItem.isAudio && !bodyItem.isPodcastEpisode && !bodyItem.isPodcast) {
                coverPlaceholder.setImageResource(R.drawable.book_cover_placeholder)
                coverImage.setImageResource(R.drawable.book_cover_placeholder)
            } else {
                coverPlaceholder.setImageResource(R.drawable.book_cover_placeholder_audio)
                coverImage.setImageResource(R.drawable.book_cover_placeholder_audio)
            }
            coverShimmer?.setShimmer(shimmer)
            coverShimmer?.startShimmer()
            // dontTransform skips Glide transformations, so the bitmap keeps its own proportions.
            // CustomViewTarget ties the request to coverImage, so a later load into the same view
            // replaces this one.
            GlideApp.with(context).asBitmap().load(bodyItem.coverUrl)
                .dontTransform()
                .into(object : CustomViewTarget<ImageView, Bitmap>(coverImage) {
                    // On failure the shimmer stops and the placeholder stays visible.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        coverShimmer?.setShimmer(null)
                        coverShimmer?.stopShimmer()
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        coverShimmer?.setShimmer(null)
                        coverShimmer?.stopShimmer()
                    }

                    // Only a successful load hides the placeholder, shows the real cover and hands
                    // the bitmap to the listener.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        coverImage.setImageBitmap(resource)
                        onCoverLoadingListener.onCoverLoaded(resource)
                        coverShimmer?.setShimmer(null)
                        coverShimmer?.stopShimmer()
                        coverPlaceholder.visibility = View.GONE
                        coverImage.visibility = View.VISIBLE
                    }
                })
        }
        bindRating(bodyItem.litresRating, bodyItem.litresVotes, litresRatingView)
        bindRating(bodyItem.liveLibRating, bodyItem.liveLibVotes, liveLibRatingView)
        if (minAgeView != null) {
            configureMinAgeView(minAgeView, bodyItem.minAgeDrawableRes)
        }
        if (discountLabel != null && preorderLabel != null) {
            // Discount takes priority over preorder. INVISIBLE rather than GONE keeps the badge
            // area's space in the layout.
            if (bodyItem.showDiscount) {
                discountLabel.visibility = View.VISIBLE
                preorderLabel.visibility = View.INVISIBLE
            } else if (bodyItem.showPreorder) {
                discountLabel.visibility = View.INVISIBLE
                preorderLabel.visibility = View.VISIBLE
            } else {
                discountLabel.visibility = View.INVISIBLE
                preorderLabel.visibility = View.INVISIBLE
            }
        }
        // Precedence for the label icon: TTS first, then audio (draft or not), then podcast or
        // episode, then text as draft, PDF or plain. For example, an item flagged both isTts and
        // isAudio gets the auto-audio label.
        val labelIcon =
            if (bodyItem.isTts) {
                R.drawable.ic_auto_audio_label
            } else if (bodyItem.isAudio) {
                if (bodyItem.isDraft) {
                    R.drawable.ic_draft_audio_label
                } else {
                    R.drawable.ic_audio_label
                }
            } else if (bodyItem.isPodcast || bodyItem.isPodcastEpisode) {
                R.drawable.podcast_label
            } else {
                if (bodyItem.isDraft) {
                    R.drawable.ic_draft_text_label
                } else if (bodyItem.isPdf) {
                    R.drawable.ic_pdf_label
                } else {
                    R.drawable.ic_text_label
                }
            }
        val mask = ImageSpan(context, labelIcon)
        // Two trailing spaces separate the styled title from the label image; a null title still
        // gets the label.
        val title = String.format("%s  ", bodyItem.title ?: "")
        val appName = TextAppearanceSpan(
            context,
            R.style.TitleStyleBookCardFragment
        )
        val word = MySpanTextView(
            title,
            appName
        ).append("", mask)

        titleView.text = word
        // For an episode the person row is reused as a link to the parent podcast, with the role
        // caption hidden and the click passing the parent's id and name to the delegate.
        if (bodyItem.isPodcastEpisode) {
            personBinding.root.visibility = View.VISIBLE
            personBinding.bookPersonRole.visibility = View.GONE
            personBinding.bookPersonName.text = bodyItem.parentPodcastName
            personBinding.bookPersonName.setOnClickListener {
                delegate.onParentPodcastClick(bodyItem.parentPodcastId, bodyItem.parentPodcastName)
            }
        } else {
            personBinding.root.visibility = View.GONE
            personsAdapter.items = bodyItem.persons
        }
        // The tag appears only when the 3-letter code maps to a 2-letter one that differs,
        // ignoring case, from the content language. A code with no mapping hides both views.
        val language2ISO = Utils.getLangFrom3ISOTo2ISO(bodyItem.lang)
        if (language2ISO != null && !ContentLanguageHelper.getContentLanguage()
                .equals(language2ISO, ignoreCase = true)
        ) {
            foreignLangView.visibility = View.VISIBLE
            val langContent = UiUtils.getForeignLangContent(context, bodyItem.lang)
            foreignLangView.text = langContent.first
            val drawable = langContent.second
            if (drawable == null) {
                foreignLangFlagView.visibility = View.GONE
            } else {
                foreignLangFlagView.visibility = View.VISIBLE
                // The flag drawable is rasterised to a bitmap so RoundedBitmapDrawable can clip
                // it.
                val bitmapOriginal = UiUtils.getBitmapFromVectorDrawable(drawable)
                val circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(context.resources, bitmapOriginal)
                circularBitmapDrawable.isCircular = true
                circularBitmapDrawable.cornerRadius = UiUtils.dpToPx(2f).toFloat()
                foreignLangFlagView.setImageDrawable(circularBitmapDrawable)
            }
        } else {
            foreignLangFlagView.visibility = View.GONE
            foreignLangView.visibility = View.GONE
        }
        // The contents entry is hidden only for non-audio items with no TOC entries; audio items
        // always show it.
        if (!bodyItem.isAudio && bodyItem.tocItems
                .isEmpty()
        ) {
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * A resource id of 0 means no age rating and hides the view. It sits in the companion so
         * it can be called without a holder instance.
         */
        fun configureMinAgeView(rootView: ImageView, @DrawableRes minAgeDrawableRes: Int) {
            if (minAgeDrawableRes == 0) {
                rootView.visibility = View.GONE
            } else {
                rootView.visibility = View.VISIBLE
                rootView.setImageResource(minAgeDrawableRes)
            }
        }
    }
}
