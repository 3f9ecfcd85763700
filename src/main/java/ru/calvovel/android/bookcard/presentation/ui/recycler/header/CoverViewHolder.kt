/*
 * Fills the book card's cover header from a BookCardCoverItem. It sets the title and clickable
 * author links, the exclusive, sales-hit and new badges, and a webtoon chapter counter that opens
 * the chapter list. It resizes the cover image to the book's width-to-height ratio and loads the
 * cover asynchronously. A placeholder is used when there is no URL or the load fails. All of this
 * happens in one bind call, and the only state kept between binds is a reused ConstraintSet.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.header

import android.graphics.Bitmap
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookcardCoverBinding
import ru.calvovel.android.bookcard.domain.BookCardCoverItem
import ru.calvovel.android.bookcard.domain.BookType
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.buildPersonsSpannableString
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.strings.R
import ru.calvovel.android.design.R as DesignR

class CoverViewHolder(
    val binding: ListItemBookcardCoverBinding,
    @JvmField internal val genericBookItemClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bind and reused afterwards, because each bind clones the current layout
     * into it before editing. The unsynchronized lazy relies on bind running on one thread.
     */
    private val constraintSet by lazy(LazyThreadSafetyMode.NONE) { ConstraintSet() }

    fun bind(model: BookCardCoverItem) {
        val coverState = model.coverState
        with(binding) {
            textViewBookCardCoverTitle.text = coverState.title
            // Without authors the author view is left as it is
            run authors@{
                // Podcast episodes pass no "and others" text, plus an OpenBook action for the
                // parent podcast when parentPodcastId is set. Webtoons yield null, which hides the
                // author view. Every other type passes the "and others" string and no action.
                val authorsSb = when (coverState.bookTypeEnum) {
                    // The labeled return exits only the run block, skipping the visibility update
                    // below.
                    BookType.PODCAST_EPISODE -> (coverState.authors ?: return@authors).run {
                        buildPersonsSpannableString(
                            this, holderContext(), genericBookItemClickListener, null,
                            coverState.parentPodcastId?.let { ActionType.OpenBook(it, true, false, false) },
                            false
                        )
                    }
                    BookType.WEBTOON -> null
                    else -> (coverState.authors ?: return@authors).run {
                        buildPersonsSpannableString(this, holderContext(), genericBookItemClickListener,
                            holderContext().getString(R.string.book_card_and_others), null, false
                        )
                    }
                }
                textViewBookCardCoverAuthorName.apply {
                    if (authorsSb != null) {
                        visible()
                        text = authorsSb
                        // LinkMovementMethod lets the clickable spans receive taps, and the
                        // transparent highlight stops the tapped span from showing a coloured
                        // background.
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    } else {
                        gone()
                    }
                }
            }
            textViewBookCardLabelExclusive.visibility =
              if (coverState.isLitresExclusive) View.VISIBLE else View.GONE
            textViewBookCardLabelSalesHit.visibility =
              if (coverState.isSalesHit) View.VISIBLE else View.GONE
            // The new badge hides only when both other badges are set. For example, new plus
            // exclusive shows both badges, while new plus exclusive plus sales hit hides the new
            // badge.
            textViewBookCardLabelNew.visibility = if (
              coverState.isNew && (!coverState.isLitresExclusive || !coverState.isSalesHit)
            )
              View.VISIBLE else View.GONE
            // The badge row hides only when none of the three flags is set.
            linearLayout.visibility = if (coverState.isLitresExclusive || coverState.isSalesHit || coverState.isNew)
              View.VISIBLE else View.GONE

            textViewBookCardCoverChaptersCount.apply {
                val chapterCount = model.coverState.webtoonChaptersCount
                // Shown only for webtoons with a non-null, non-zero count, so a count of 0 hides
                // the view. The count also picks the plural form.
                if (model.bookTypeEnum == BookType.WEBTOON &&  chapterCount != null && chapterCount != 0) {
                    text = holderContext().resources.getQuantityString(
                            R.plurals.book_card_chapters, chapterCount, chapterCount)
                    // The chapter count opens the webtoon's chapter list.
                    setOnClickListener {
                        genericBookItemClickListener.onClick(ActionType.OpenAllWebtoonChapterScreen(model.bookId))
                    }
                    visible()
                } else {
                    gone()
                }
            }

            // Clips the image to its view outline so the bitmap follows the outline's shape.
            imageViewBookCardCover.clipToOutline = true

            // For example, width 300 and height 450 give "300:450", which ConstraintLayout reads
            // as a width:height ratio.
            val proportions = String.format("%d:%d", coverState.width, coverState.height)
            // applyTo sets the layout's constraints from the set, so the set has to be cloned from
            // root first; otherwise the image's other constraints would be lost.
            constraintSet.clone(root)
            constraintSet.setDimensionRatio(imageViewBookCardCover.id, proportions)
            constraintSet.applyTo(root)

            // With no URL, no load starts and the placeholder stays.
            if (model.coverState.imageUrl == null) imageViewBookCardCover.setImageResource(DesignR.drawable.ic_book_cover_place_holder)
            model.coverState.imageUrl?.let { url ->
                imageManager
                    .loadAsync(url, imageViewBookCardCover)
                    .transition(ImageAnimation.CrossFadeAnimation)
                    .into(object : ImageLoaderListener {
                            override fun onResourceReady(resource: Bitmap?) {
                                // A null bitmap leaves the current image unchanged.
                                resource?.let {
                                    imageViewBookCardCover.setImageBitmap(resource)
                                }
                            }

                            override fun onLoadStarted() {
                                // do nothing
                            }

                            override fun onLoadFailed() {
                                // A failed load falls back to the same placeholder used when there
                                // is no URL.
                                imageViewBookCardCover.setImageResource(DesignR.drawable.ic_book_cover_place_holder)
                            }

                            override fun onLoadCleared() {
                                // do nothing
                            }
                        })
            }
        }
    }
}
