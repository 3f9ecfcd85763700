/*
 * Shows a book card with title, authors, reading progress and cover, and dims it while a non-audio
 * book is downloading. bind stores the item in boundItem, and the click handlers, the cover
 * callback and both download listeners read it, so each late update is checked against the item
 * shown now. The listeners are added to the download manager in a doOnAttach action and removed in
 * a doOnDetach action. Subclasses supply availability rules and the card press behaviour;
 * bindAvailability runs at the end of bind and again after a download is cancelled or fails.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.ItemReadAndListenCardBinding
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * Base ViewHolder for read-and-listen book card items.
 *
 * Handles:
 * - binding of [ItemReadAndListenCardBinding] views in [bind], including loading the cover via [imageManager].
 * - cover size updates in [updateCoverSize].
 * - download state updates via [LTBookDownloadManager.Delegate] and [DownloadForExportDelegate].
 * - behaviour-specific [bindAvailability] and [tryOpenBook] methods.
 */
@Suppress("LongParameterList")
abstract class BaseReadAndListenBookCardViewHolder<T : ReadAndListenBookCardListItem>(
    val binding: ItemReadAndListenCardBinding,
    val bookDownloadManager: LTBookDownloadManager,
    val myBooksScreenRouter: MyBooksScreenRouter,
    protected val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once per holder, in pixels, and later applied as a float radius to the rounded cover
     * drawable.
     */
    protected val cornerRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.card_book_corner_radius_new)
    /**
     * Stays null until the first bind, so a press before then passes null to tryOpenBook, and the
     * actions button does nothing.
     */
    protected var boundItem: T? = null
    /**
     * Lazy, so the overlay drawable is created only the first time a download is shown, and the
     * same instance is reused on later binds.
     */
    private val downloadForeground =
        lazy { ContextCompat.getDrawable(itemView.context, R.drawable.bg_card_book_block_download_foreground) }

    /**
     * Each callback acts only when the id matches the bound item and that item is not audio.
     * Progress and fragment deletion are ignored, because the card shows only a downloading or
     * not-downloading state.
     */
    private val bookDownloadListener: LTBookDownloadManager.Delegate = object : LTBookDownloadManager.Delegate {
        // Routes to the open onBookDeleted so subclasses can extend the deletion handling.
        override fun onBookDeleted(bookId: Long, isFragmented: Boolean) = this@BaseReadAndListenBookCardViewHolder.onBookDeleted(bookId)

        override fun onFragmentDeleted(bookId: Long) = Unit

        override fun onDownloadStarted(bookId: Long) {
            // The safe-call chain yields null when nothing is bound, and null == true is false, so
            // an unbound holder never changes its views.
            if (bookId == boundItem?.hubId && boundItem?.isAnyAudio?.not() == true) {
                setDownloading(true)
            }
        }

        override fun onDownloadProgressChanged(bookId: Long, percent: Int) = Unit

        override fun onDownloadCompleted(bookId: Long) {
            if (bookId == boundItem?.hubId && boundItem?.isAnyAudio?.not() == true) {
                setDownloading(false)
            }
        }

        override fun onDownloadCancelled(bookId: Long, isFragmented: Boolean) {
            if (bookId == boundItem?.hubId && boundItem?.isAnyAudio?.not() == true) {
                setDownloading(false)
                // Cancellation and failure re-run the subclass availability rules, so the card
                // reflects the book's state after the download stops.
                boundItem?.let { bindAvailability(it) }
            }
        }

        override fun onDownloadFailed(bookId: Long, errorCode: Int) {
            if (bookId == boundItem?.hubId && boundItem?.isAnyAudio?.not() == true) {
                setDownloading(false)
                boundItem?.let { bindAvailability(it) }
            }
        }
    }

    private val bookExportListener: DownloadForExportDelegate = object : DownloadForExportDelegate {
        override fun onDownloadComplete(book: BookInfoDomain?, path: String?) {
            // A null book falls back to id -1, which is then compared with the bound item's hubId.
            if ((book?.hubId ?: -1L) == boundItem?.hubId && boundItem?.isAnyAudio?.not() == true) {
                setDownloading(false)
            }
        }

        override fun onDownloadFail(bookId: Long, errorCode: Int) {
            if (bookId == boundItem?.hubId && boundItem?.isAnyAudio?.not() == true) {
                setDownloading(false)
                boundItem?.let { bindAvailability(it) }
            }
        }
    }

    init {
        // boundItem is read at click time rather than captured, so the press always refers to the
        // latest bound item.
        itemView.setOnClickListener { tryOpenBook(boundItem) }
        binding.buttonBookCardActions.setOnClickListener { openBookCardActions() }
        // Each androidx action runs once, and immediately if the view is already attached at this
        // point.
        itemView.doOnAttach {
            bookDownloadManager.addDelegate(bookDownloadListener)
            bookDownloadManager.addDelegateForExport(bookExportListener)
        }
        itemView.doOnDetach {
            bookDownloadManager.removeDelegate(bookDownloadListener)
            bookDownloadManager.removeDelegateForExport(bookExportListener)
        }
    }

    open fun bind(item: T) {
        // Assigned before the cover load starts, so the image callbacks can compare against this
        // exact item.
        boundItem = item
        binding.textViewBookCardCoverTitle.text = item.title
        binding.textViewBookCardCoverAuthor.text = item.authors
        // Made visible again because a previous cover load on this recycled holder may have hidden
        // the text block.
        binding.linearLayoutBookCardContainer.visibility = View.VISIBLE

        val readingProgress = item.readingProgress
        binding.progressBookCard.progress = readingProgress
        // %% is a literal percent sign, so a progress of 42 is shown as "42%".
        binding.progressBookCardText.text = String.format(Locale.getDefault(), "%s%%", readingProgress)

        val coverUrl = item.coverUrl
        val context = itemView.context

        if (coverUrl != null) {
            imageManager
                .loadAsync(coverUrl, null, context)
                .fitCenter()
                .transition(ImageAnimation.CrossFadeAnimation)
                .into(object : ImageLoaderListener {
                    override fun onLoadStarted() = Unit

                    override fun onResourceReady(resource: Bitmap?) {
                        // Identity check: if the holder was rebound while the load was running,
                        // the bitmap belongs to an older item and is dropped.
                        if (boundItem !== item) return
                        if (resource != null) {
                            val roundedDrawable = RoundedBitmapDrawableFactory
                                .create(itemView.resources, resource)
                                .apply { this.cornerRadius = this@BaseReadAndListenBookCardViewHolder.cornerRadius.toFloat() }

                            binding.imageViewBookCardCover.setImageDrawable(roundedDrawable)
                            binding.imageViewBookCardCover.visibility = View.VISIBLE
                            // With a real cover, the text block and the placeholder background are
                            // hidden so only the image shows.
                            binding.linearLayoutBookCardContainer.visibility = View.GONE
                            binding.frameLayoutBookCardCoverContainer.background = null
                            // false selects aspect-ratio sizing from the item's cover dimensions.
                            updateCoverSize(item, context, false)
                        } else {
                            showPlaceholderCover(context, item)
                        }
                    }

                    override fun onLoadFailed() {
                        // Same identity guard, so a failure for an older item does not replace the
                        // current card's cover.
                        if (boundItem === item) showPlaceholderCover(context, item)
                    }

                    override fun onLoadCleared() = Unit
                })
        } else {
            showPlaceholderCover(context, item)
        }

        // Audio books never show the downloading state, whatever the manager reports for their id.
        val isDownloading =
            item.isAnyAudio.not() && bookDownloadManager.isDownloadingInProgress(item.hubId)
        // Applied on every bind, so dimming or the progress view left over from the previous item
        // is cleared.
        setDownloading(isDownloading)

        bindAvailability(item)
    }

    private fun setDownloading(isDownloading: Boolean) {
        // While downloading, the cover and text block both drop to 0.5 alpha with the overlay and
        // progress view shown. Otherwise alpha returns to 1.0 and the overlay is removed.
        val alpha = if (isDownloading) HALF_ALPHA else BASE_ALPHA
        binding.imageViewBookCardCover.foreground = if (isDownloading) downloadForeground.value else null
        binding.imageViewBookCardCover.alpha = alpha
        binding.linearLayoutBookCardContainer.alpha = alpha
        binding.progressView.visibility = if (isDownloading) View.VISIBLE else View.GONE
    }

    /**
     * Resizes the cover container.
     *
     * When [isCoverNull] is true, a placeholder size is used (square for audio books); otherwise the
     * width follows the cover's aspect ratio, falling back to 400x700 when the size is unknown.
     */
    protected fun updateCoverSize(item: ReadAndListenBookCardListItem, context: Context, isCoverNull: Boolean) {
        val container = binding.frameLayoutBookCardCoverContainer
        val params = container.layoutParams

        val width: Int
        val height: Int

        if (isCoverNull) {
            height = context.resources.getDimensionPixelSize(R.dimen.book_card_read_and_listen_cover_new_height)

            width = context.resources.getDimensionPixelSize(
                if (item.isAnyAudio) {
                    R.dimen.book_card_read_and_listen_cover_new_height
                } else {
                    R.dimen.book_card_read_and_listen_cover_text_new_width
                }
            )
        } else {
            // Zero or null dimensions fall back. For example, with no sizes and a 140 px height
            // dimen, the width becomes 140 * 400 / 700 = 80.
            val coverSizeWidth = item.coverWidth?.takeIf { it > 0 } ?: 400
            val coverSizeHeight = item.coverHeight?.takeIf { it > 0 } ?: 700

            height = context.resources.getDimensionPixelSize(R.dimen.book_card_read_and_listen_cover_new_height)
            // Multiplying before dividing limits integer truncation. A 300x200 cover at a 140 px
            // height gives 140 * 300 / 200 = 210.
            width = height * coverSizeWidth / coverSizeHeight
        }

        params.width = width
        params.height = height
        // The params are reassigned, not just mutated, so the view requests a new layout with the
        // new size.
        container.layoutParams = params
    }

    open fun onBookDeleted(bookId: Long) {
        // Only dims the card. The alpha stays at 0.5 until setDownloading or a later bind resets
        // it.
        if ((bookId == boundItem?.hubId) && (boundItem?.isAnyAudio == false)) {
            binding.linearLayoutBookCardContainer.alpha = HALF_ALPHA
            binding.imageViewBookCardCover.alpha = HALF_ALPHA
        }
    }

    /**
     * Used when there is no URL, when the bitmap is null, or when loading fails. It shows the
     * default background and the title/author block, and sizes the container with placeholder
     * dimensions.
     */
    protected fun showPlaceholderCover(context: Context, item: ReadAndListenBookCardListItem) {
        binding.frameLayoutBookCardCoverContainer.background =
            AppCompatResources.getDrawable(context,R.drawable.bg_card_book_block_default_cover)
        binding.imageViewBookCardCover.visibility = View.GONE
        binding.linearLayoutBookCardContainer.visibility = View.VISIBLE
        updateCoverSize(item, context, true)
    }

    /**
     * Each [ReadAndListenBookCardListItem] type applies its own availability rules to the card views.
     */
    abstract fun bindAvailability(item: T)

    /**
     * Each [ReadAndListenBookCardListItem] type has its own behavior for when a book card is pressed.
     */
    abstract fun tryOpenBook(item: T?)

    private fun openBookCardActions() {
        // Does nothing if no item has been bound yet.
        val item = boundItem ?: return

        // The router's book action menu is the card actions sheet of My books.
        myBooksScreenRouter.openBookActionMenu(
            bookTitle = item.title.orEmpty(),
            bookAuthors = item.authors.orEmpty(),
            bookId = item.hubId,
            tilesActionScreen = TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN,
            url = item.url
        )
    }

    /**
     * Protected so subclasses can apply the same alpha levels in their availability rules.
     */
    protected companion object {
        const val BASE_ALPHA = 1.0f
        const val DRAFT_ALPHA = 0.8f
        const val HALF_ALPHA = 0.5f
    }
}
