/*
 * Shows one postponed book as a RecyclerView card and opens that book's card on click. bind stores
 * the item, fills in the title and author, and shows a placeholder sized by the audio flag. It
 * then starts an async cover load, whose listener either swaps in a rounded cover or falls back to
 * the placeholder. The stored item is shared by bind, the click listener and the load callbacks,
 * which compare against it to drop results for an item no longer bound. applyCardSize and
 * showPlaceholderCover keep the card's size, background and foreground in step with whichever view
 * is visible.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.postponed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.ItemBookSectionCardBinding
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

internal class PostponedBookCardViewHolder(
    view: View,
    private val router: MyBooksScreenRouter,
    private val imageManager: ImageManager,
    private val isOfflineMode: Boolean,
) : RecyclerView.ViewHolder(view) {
    private val binding = ItemBookSectionCardBinding.bind(view)
    /**
     * Applied to each loaded cover so the rounded bitmap matches the card's corners.
     */
    private val cornerRadius =
        view.context.resources.getDimensionPixelSize(R.dimen.card_book_corner_radius)


    /**
     * Null until the first bind. It is replaced on each rebind and read by the click listener and
     * the load callbacks.
     */
    private var item: BookCardPostponedListItem? =null

    init {
        // Opens the book card of the currently bound item
        itemView.setOnClickListener {
            // A click before any bind does nothing.
            val item = item ?: return@setOnClickListener
            // The router has one book card route for the online and the offline mode.
            router.openBookCard(
                bookId = item.hubId,
                isAdultContent = item.isAdultContent,
            )
        }
    }

    fun bind(item: BookCardPostponedListItem) {
        this.item = item

        binding.textViewBookSectionCardCoverTitle.text = item.title
        binding.textViewBookSectionCardCoverAuthor.text = item.authors

        binding.linearLayoutBookContainer.visibility = View.VISIBLE

        val coverUrl = item.coverUrl
        val context = itemView.context!!

        // The placeholder is shown before the load starts, so a recycled holder never keeps the
        // previous book's cover or size while the new cover loads.
        showPlaceholderCover(context, item = item)

        if (coverUrl != null) {
            imageManager.loadAsync(coverUrl, null, context)
                .localCache(true)
                .fitCenter()
                .transition(ImageAnimation.CrossFadeAnimation)
                .into(
                    object : ImageLoaderListener {
                        override fun onLoadStarted() {}

                        override fun onResourceReady(resource: Bitmap?) {
                            // Reference check against the currently bound item: if the holder was
                            // rebound while loading, even to an equal item, this result is
                            // discarded so it cannot overwrite the newer card.
                            if (this@PostponedBookCardViewHolder.item !== item) return
                            if (resource != null) {
                                val drawable = RoundedBitmapDrawableFactory.create(
                                    itemView.resources,
                                    resource,
                                ).apply {
                                    this.cornerRadius = this@PostponedBookCardViewHolder.cornerRadius.toFloat()
                                }
                                binding.imageViewBookSectionCardCover.setImageDrawable(drawable)
                                binding.imageViewBookSectionCardCover.visibility = View.VISIBLE
                                // Hides the text container and puts the frame drawable in the
                                // foreground with no background, the reverse of what
                                // showPlaceholderCover sets.
                                binding.linearLayoutBookContainer.visibility = View.GONE
                                binding.root.foreground = AppCompatResources.getDrawable(
                                    itemView.context, R.drawable.bg_card_book
                                )
                                binding.root.background = null
                                // Resizes the card to the cover's proportions only once a bitmap
                                // has arrived, replacing the placeholder size set in bind.
                                applyCardSize(item, context, false)
                            } else {
                                showPlaceholderCover(context, item)
                            }
                        }

                        override fun onLoadFailed() {
                            if (this@PostponedBookCardViewHolder.item !== item) return
                            showPlaceholderCover(context, item)
                        }

                        // Nothing is cleared here; the next bind resets the views through
                        // showPlaceholderCover.
                        override fun onLoadCleared() {
                        }
                    }
                )
        }
    }

    /**
     * Sets the card's width and height. A placeholder takes fixed audio or text dimensions. A
     * loaded cover takes the fixed cover height and a width scaled from the item's cover size.
     */
    private fun applyCardSize(item: BookCardPostponedListItem, context: Context, isPlaceholder: Boolean) {
        val card = binding.root
        val layoutParams = card.layoutParams

        val coverWidth = item.coverWidth
        val coverHeight = item.coverHeight

        if (isPlaceholder) {
            layoutParams.width = context.resources.getDimensionPixelSize(
                when {
                    item.isAnyAudio -> R.dimen.book_card_postponed_no_cover_audio_width
                    else -> R.dimen.book_card_postponed_no_cover_text_width
                }
            )
        } else {
            val targetHeight = context.resources.getDimensionPixelSize(
                R.dimen.book_card_postponed_cover_height
            )
            if (coverHeight != 0) {
                // Multiplies before dividing so integer division loses as little as possible; e.g.
                // a target height of 300 px with a 600×900 cover gives 300*600/900 = 200 px wide.
                val width = targetHeight * coverWidth / coverHeight
                layoutParams.width = width
            } else {
                // A zero cover height would divide by zero, so the card falls back to the
                // placeholder width while keeping the cover height.
                layoutParams.width = context.resources.getDimensionPixelSize(
                    when {
                        item.isAnyAudio -> R.dimen.book_card_postponed_no_cover_audio_width
                        else -> R.dimen.book_card_postponed_no_cover_text_width
                    }
                )
            }
        }

        layoutParams.height = if (isPlaceholder) {
            context.resources.getDimensionPixelSize(
                when {
                    item.isAnyAudio -> R.dimen.book_card_postponed_no_cover_audio_height
                    else -> R.dimen.book_card_postponed_no_cover_text_height
                }
            )
        } else {
            context.resources.getDimensionPixelSize(
                R.dimen.book_card_postponed_cover_height
            )
        }

        // Assigning the params back is what makes the view lay out again with the new size.
        card.layoutParams = layoutParams
    }

    /**
     * Called at the start of each bind and again on a failed or null load, so the card always ends
     * up with either a placeholder or a cover.
     */
    private fun showPlaceholderCover(context: Context, item: BookCardPostponedListItem) {
        binding.root.foreground = null
        binding.root.background = AppCompatResources.getDrawable(context, R.drawable.bg_book_section_default_cover)
        binding.imageViewBookSectionCardCover.visibility = View.GONE
        binding.linearLayoutBookContainer.visibility = View.VISIBLE
        applyCardSize(item, context, isPlaceholder = true)
    }
}
