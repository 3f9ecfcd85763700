/*
 * Binds one bonus list row for three kinds of bonus item: a book collection with a count of books
 * left to choose, a four-book gift with a countdown and up to two already bought covers, and a
 * subscription with an expiry date. bind first resets every optional view because holders are
 * recycled, then the matching branch turns on only the views it fills. Row clicks go to the
 * adapter's listener with this holder, whose item the base class sets in bind. Covers load through
 * Glide in bindBoughtArt, which toggles a progress view around each load.
 */
package ru.calvovel.android.ui.adapters.holders

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.databinding.ListItemCollectionBinding
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.models.BonusBookCollectionItem
import ru.calvovel.android.models.BonusFourBookPresentItem
import ru.calvovel.android.models.BonusListItem
import ru.calvovel.android.models.BonusLitresSubscriptionItem
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookBoughtArt
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferStatus
import ru.calvovel.android.ui.adapters.CollectionRecyclerAdapter
import ru.calvovel.android.ui.views.TimerCounterView

class BonusListItemViewHolder(val binding: ListItemCollectionBinding, itemClickListener: CollectionRecyclerAdapter.RecyclerViewItemClickListener) : BonusViewHolder<BonusListItem>(binding.root) {

    /**
     * There is one formatter per holder, used only for the subscription expiry text, and its
     * pattern gives day.month.year with two-digit day and month.
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    init {
        binding.listItem.setOnClickListener {
            itemClickListener.onItemClicked(this, it);
        }
    }

    override fun bind(item: BonusListItem) {
        super.bind(item);

        // Recycled holders keep the previous item's visibility and colour filter, so these are
        // reset before any branch runs; otherwise a gift row could still show a collection's
        // subtitle or book count.
        binding.timerCounterView.isVisible = false
        binding.booksCount.isVisible = false
        binding.subtitle.isVisible = false
        binding.fourBookLayout.isVisible = false
        binding.image.clearColorFilter()

        when (item) {
            is BonusBookCollectionItem -> {
                val action: CharSequence =
                    SpannableString(context.getString(R.string.coupon_collection_view_header_choose))
                // The count is coloured with the theme's colorSecondary across its whole length;
                // itemsLeft is text and is also parsed to an Int to choose the plural form.
                val count: CharSequence = SpannableString(item.itemsLeft).apply {
                    setSpan(
                        ForegroundColorSpan(context.resolveColorInt(ru.calvovel.android.R.attr.colorSecondary)),
                        0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val measure: CharSequence =
                    SpannableString((context.resources.getQuantityString(R.plurals.four_book_plurals, item.itemsLeft.toInt())))
                // For example, itemsLeft "3" yields the choose string, a space, a coloured "3", a
                // space and the plural form for 3, and the same "3" also fills the booksCount
                // badge.
                val subTitle = TextUtils.concat(
                    action,
                    " ",
                    count,
                    " ",
                    measure
                )
                binding.title.text = item.name
                binding.subtitle.isVisible = true
                binding.subtitle.text = subTitle
                binding.image.setImageResource(R.drawable.ic_book_library_src)
                binding.booksCount.isVisible = true
                binding.booksCount.text = item.itemsLeft
            }

            is BonusFourBookPresentItem -> {
                binding.title.text = context.getString(R.string.four_book_gift_title)
                binding.image.setImageResource(R.drawable.ic_four_book_gift)
                // The timer and bought covers are shown only while validTill is still in the
                // future; once it has passed, the row shows just the title and gift image.
                if (item.validTill > LTTimeUtils.getCurrentTime()) {
                    binding.timerCounterView.apply {
                        styleType = TimerCounterView.StyleType.TIMER_STYLE_TYPE_ORCHID
                        isVisible = true
                        setFinishTime(item.validTill)
                        // Hide the timer once it runs out
                        setListener { isVisible = false }
                        setTimerType(TimerCounterView.TimerType.TIMER_TYPE_HOURS)
                        startTimer()
                    }

                    val fourthBookOffer = item.fourthBookOffer
                    // Covers appear only when an offer exists and its status is not
                    // GIFT_AVAILABLE; both text placeholders start visible and bindBoughtArt swaps
                    // each one for an image as arts are bound.
                    if (fourthBookOffer != null && fourthBookOffer.status != FourthBookOfferStatus.GIFT_AVAILABLE) {
                        binding.fourBookLayout.isVisible = true
                        binding.firstBookText.isVisible = true
                        binding.secondBookText.isVisible = true
                        binding.firstBookImage.isVisible = false
                        binding.secondBookImage.isVisible = false
                        binding.progressFirst.isVisible = false
                        binding.progressSecond.isVisible = false
                        val books = fourthBookOffer.boughtArts

                        if (books.isNotEmpty()) {
                            // If the first entry is null, bind returns here and both text
                            // placeholders stay visible.
                            val firstArt = books.getOrNull(0) ?: return
                            bindBoughtArt(
                                firstArt,
                                binding.firstBookText,
                                binding.firstBookImage,
                                binding.progressFirst
                            )

                            // Any arts past the second are not shown.
                            if (books.size > 1) {
                                books.getOrNull(1)?.let { art ->
                                    bindBoughtArt(
                                        art,
                                        binding.secondBookText,
                                        binding.secondBookImage,
                                        binding.progressSecond
                                    )
                                }
                            }
                        }
                    } else {
                        binding.fourBookLayout.isVisible = false
                    }
                }
            }

            is BonusLitresSubscriptionItem -> {
                binding.title.text = context.getString(R.string.litres_subscription_collection_title)
                binding.image.setImageResource(R.drawable.book_disabled)
                binding.booksCount.isVisible = true
                binding.booksCount.text = "0"
                binding.subtitle.isVisible = true
                // Date reads validTill as epoch milliseconds, and the holder's formatter turns it
                // into the subtitle's date.
                binding.subtitle.text = context.getString(R.string.litres_subscription_collection_subtitle, dateFormat.format(Date(item.validTill)))
            }
        }
    }

    companion object {

        /**
         * Shows a bought art's cover in place of its text placeholder: the image and progress
         * views become visible, the cover loads from the WebP URL or, if that is absent, the JPG
         * URL, and the progress view hides when the load is cleared or a bitmap arrives.
         */
        fun bindBoughtArt(
            boughtArt: FourthBookBoughtArt,
            placeholder: View,
            imageView: ImageView,
            progress: View
        ) {
            placeholder.isVisible = false
            imageView.isVisible = true
            progress.isVisible = true

            val url = boughtArt.coverUrl?.coverUrlWebp ?: boughtArt.coverUrl?.coverUrlJpg

            // Glide is given the application context, so the request follows the application
            // lifecycle rather than the activity's; with no view context nothing loads, though the
            // content description is still set.
            imageView.context?.let { context ->
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(url)
                    .fitCenter()
                    .into(object : BitmapImageViewTarget(imageView) {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            progress.isVisible = false
                            super.onLoadCleared(placeholder)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            progress.isVisible = true
                            super.onLoadStarted(placeholder)
                        }

                        override fun setResource(resource: Bitmap?) {
                            // A null bitmap returns early and leaves the progress view visible;
                            // otherwise the bitmap is wrapped in a RoundedBitmapDrawable built
                            // with the view's resources.
                            resource ?: return
                            progress.isVisible = false
                            val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                            imageView.setImageDrawable(circularBitmapDrawable)
                        }
                    })
            }

            imageView.contentDescription = boughtArt.title
        }
    }

}
