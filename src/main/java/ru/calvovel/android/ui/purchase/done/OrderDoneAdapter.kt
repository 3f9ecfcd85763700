/*
 * Shows the order-completion screen as a list of mixed rows: titles, one book, a sideways strip of
 * books, the card payment summary and subscription rows. showItems replaces the whole list and
 * picks one cover height for it. getItemViewType reports each item's type ordinal, and
 * onCreateViewHolder maps that ordinal back to a holder and layout. onBindViewHolder hands the
 * item to the holder's onBind, which casts or matches it to the class it expects. Book taps from
 * either kind of book row reach the single Delegate passed in.
 */
package ru.calvovel.android.ui.purchase.done

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import ru.calvovel.android.R
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.presentation.adapter.PaymentBookAdapter
import ru.calvovel.android.checkout.presentation.adapter.PaymentBookAdapter.BookImageHeight
import ru.calvovel.android.checkout.presentation.adapter.PaymentBookItem
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.databinding.ItemOrderDoneBookBinding
import ru.calvovel.android.databinding.ItemOrderDoneBooksBinding
import ru.calvovel.android.databinding.ItemOrderDonePaymentMethodBinding
import ru.calvovel.android.databinding.ItemOrderDoneTitleBinding
import ru.calvovel.android.utils.BookHelper

/**
 * imageManager and delegate are passed into each book holder this adapter creates; the adapter
 * itself only forwards them.
 */
class OrderDoneAdapter(
    private val imageManager: ImageManager,
    private val delegate: Delegate,
) : RecyclerView.Adapter<OrderDoneAdapter.BaseOrderDoneHolder>() {

    /**
     * Backing list for all positions; only showItems changes it, and it replaces the contents
     * wholesale.
     */
    private val items = mutableListOf<OrderDoneItem>()
    /**
     * Cover height given to book holders when they are constructed; it starts at the text-book
     * height and showItems can switch it to the audio height. A holder keeps the height it was
     * built with, so the value counts at creation time, not at bind time.
     */
    private var bookImageHeight: BookImageHeight = BookImageHeight.TEXT_BOOK_IMAGE_HEIGHT_DP

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal is the view type, so onCreateViewHolder must compare against the same
     * ordinals; a type with no branch there throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    fun showItems(orderDoneItems: List<OrderDoneItem>) {
        // Audio covers are used when a single audio book or a list made only of audio books is present
        val containsAudio = orderDoneItems.any { item ->
            (item as? BookOrderDoneItem)?.book?.isAnyAudio == true ||
                (item as? BooksOrderDoneItem)?.books?.all { book -> book.isAnyAudio } == true
        }
        // Example: a books row of three audio books sets the audio height, while a books row with
        // one text book among audio ones does not, because all() fails for it.
        if (containsAudio) bookImageHeight = BookImageHeight.AUDIO_BOOK_IMAGE_HEIGHT_DP
        items.clear()
        items.addAll(orderDoneItems)
        // There is no diffing, so every visible row is rebound after the list swap.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseOrderDoneHolder, position: Int) {
        // The holder was created for this position's view type, so the cast inside onBind matches
        // the item's class.
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOrderDoneHolder {
        return when (viewType) {
            OrderDoneItemType.TITLE.ordinal -> TitleOrderDoneHolder(parent.inflate(R.layout.item_order_done_title))
            // Both book branches read bookImageHeight as it stands when the holder is created.
            OrderDoneItemType.BOOK.ordinal -> BookOrderDoneHolder(
                imageManager,
                bookImageHeight,
                delegate,
                parent.inflate(R.layout.item_order_done_book)
            )
            OrderDoneItemType.BOOKS.ordinal -> BooksOrderDoneHolder(
                imageManager,
                bookImageHeight,
                delegate,
                parent.inflate(R.layout.item_order_done_books)
            )
            OrderDoneItemType.CARD.ordinal -> PaymentMethodOrderDoneHolder(parent.inflate(R.layout.item_order_done_payment_method))
            OrderDoneItemType.LITRES_SUBSCRIPTION.ordinal -> SubscriptionOrderDoneHolder(parent.inflate(R.layout.item_order_done_subscription))
            // Belverex rows also use SubscriptionOrderDoneHolder, just with a different layout.
            OrderDoneItemType.LITRES_BELVEREX.ordinal -> SubscriptionOrderDoneHolder(parent.inflate(R.layout.item_order_done_belverex))
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * Common base so the adapter can bind any row through one call; each subclass checks or casts
     * the item itself.
     */
    abstract class BaseOrderDoneHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun onBind(item: OrderDoneItem)
    }

    class TitleOrderDoneHolder(view: View) : BaseOrderDoneHolder(view) {

        val binding: ItemOrderDoneTitleBinding = ItemOrderDoneTitleBinding.bind(view)

        override fun onBind(item: OrderDoneItem) {
            // Each branch is chosen by item class; subscription and belverex titles are matched
            // by equality with a single object, not by type.
            when {
                item is OneTextBookOrderDoneItem -> {
                    binding.tvOrderDoneTitle.setText(R.string.order_done_one_audio_book_title)
                    binding.tvOrderDoneDesc.visibility = View.GONE
                }
                item is OneAudioBookOrderDoneItem -> {
                    binding.tvOrderDoneTitle.setText(R.string.order_done_one_audio_book_title)
                    binding.tvOrderDoneDesc.visibility = View.GONE
                }
                item is MultipleTextBooksOrderDoneItem -> {
                    binding.tvOrderDoneTitle.setText(R.string.order_done_multiple_books_title)
                    binding.tvOrderDoneDesc.visibility = View.GONE
                }
                item is MultipleAudioBooksOrderDoneItem -> {
                    binding.tvOrderDoneTitle.setText(R.string.order_done_multiple_books_title)
                    binding.tvOrderDoneDesc.visibility = View.VISIBLE
                    binding.tvOrderDoneDesc.setText(R.string.order_done_multiple_audio_books_desc)
                }
                item is MixedBooksOrderDoneItem -> {
                    binding.tvOrderDoneTitle.setText(R.string.order_done_multiple_books_title)
                    binding.tvOrderDoneDesc.visibility = View.VISIBLE
                    binding.tvOrderDoneDesc.setText(R.string.order_done_multiple_audio_books_desc)
                }
                item is SequenceOrderDoneItem -> {
                    binding.tvOrderDoneDesc.visibility = View.VISIBLE
                    // Both branches show the description; only the title string differs, and each
                    // is formatted with the sequence's title.
                    if (item.isAudio) {
                        binding.tvOrderDoneTitle.text =
                            holderContext().getString(R.string.order_done_audio_book_sequence_title, item.sequenceTitle)
                        binding.tvOrderDoneDesc.setText(R.string.order_done_multiple_audio_books_desc)
                    } else {
                        binding.tvOrderDoneTitle.text =
                            holderContext().getString(R.string.order_done_text_book_sequence_title, item.sequenceTitle)
                        binding.tvOrderDoneDesc.setText(R.string.order_done_multiple_audio_books_desc)
                    }
                }
                item == SubscriptionTitleOrderDoneItem -> {
                    binding.tvOrderDoneTitle.setText(R.string.order_done_subscription_title)
                }
                item == BelverexTitleOrderDoneItem -> {
                    binding.tvOrderDoneTitle.setText(R.string.order_done_belverex_title)
                }
            }
            // Subscription and belverex titles set no description, so it is hidden for them here.
            if (item == SubscriptionTitleOrderDoneItem || item == BelverexTitleOrderDoneItem) {
                binding.tvOrderDoneDesc.isVisible = false
            }
        }
    }

    class BookOrderDoneHolder(
        private val imageManager: ImageManager,
        bookImageHeight: BookImageHeight,
        delegate: Delegate,
        view: View
    ) : BaseOrderDoneHolder(view) {

        val binding: ItemOrderDoneBookBinding = ItemOrderDoneBookBinding.bind(view)
        private val coverImage: ImageView = binding.ivOrderDoneBookImage
        /**
         * Set in onBind and read by the click listener at click time, so a tap reports the most
         * recently bound book; a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var book: BookInfoDomain

        init {
            itemView.setOnClickListener { delegate.onBookClick(book) }
            // The cover height is fixed once per holder: bookImageHeight is in dp and is converted
            // to pixels with the holder's resources.
            coverImage.layoutParams = coverImage.layoutParams.apply {
                height = bookImageHeight.height.dpToPx(holderContext().resources)
            }
        }

        override fun onBind(item: OrderDoneItem) {
            // Throws ClassCastException if this holder is ever given another item class.
            item as BookOrderDoneItem
            val chapterName = item.chaptersRange
            val book = item.book
            this.book = book
            imageManager.loadAsync(book.coverUrl, coverImage)
                .into(coverImage)
            // With a chapters range, the title line shows the chapter string built from it instead
            // of the book title.
            binding.tvOrderDoneBookTitle.text =  chapterName?.let { holderContext().getString(R.string.book_card_chapter_with_string, it)} ?: book.title
            var authorsWithEtc = BookHelper.getAuthorsWithEtc(book)
            // Example: with no chapters range and blank authors the value becomes null, which
            // hides the author line; any chapters range replaces the authors with the book title,
            // so the title moves to the second line under the chapter text.
            if (authorsWithEtc.isBlank() && chapterName == null) authorsWithEtc = null
            else if (chapterName != null) {
                authorsWithEtc = book.title
            }
            if (authorsWithEtc.isNullOrBlank()) {
                binding.tvOrderDoneBookAuthor.isVisible = false
            } else {
                binding.tvOrderDoneBookAuthor.isVisible = true
                binding.tvOrderDoneBookAuthor.text = authorsWithEtc
            }
            BookViewHolderProvider.initBookFormatLabel(book, binding.tvOrderDoneBookClassifiers)
        }
    }

    class BooksOrderDoneHolder(
        imageManager: ImageManager,
        bookImageHeight: BookImageHeight,
        delegate: Delegate,
        view: View
    ) : BaseOrderDoneHolder(view) {

        val binding: ItemOrderDoneBooksBinding = ItemOrderDoneBooksBinding.bind(view)
        /**
         * LazyThreadSafetyMode.NONE skips locking; the first read happens in init, so the inner
         * adapter is built together with the holder from the constructor's imageManager, height
         * and delegate.
         */
        private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
            // delegate::onBookClick sends taps in the strip to the same Delegate as single-book
            // rows.
            PaymentBookAdapter(imageManager, delegate::onBookClick, bookImageHeight)
        }

        init {
            binding.rvOrderDoneBookList.adapter = adapter
            // Horizontal and not reversed, so the books scroll sideways inside one row of the
            // vertical list.
            binding.rvOrderDoneBookList.layoutManager = LinearLayoutManager(
                holderContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        }

        override fun onBind(item: OrderDoneItem) {
            item as BooksOrderDoneItem
            // Each bind replaces the strip's contents with one PaymentBookItem per book, keeping
            // their order.
            adapter.submitList(item.books.map { book -> PaymentBookItem(book) })
        }
    }

    class PaymentMethodOrderDoneHolder(view: View) : BaseOrderDoneHolder(view) {

        val binding: ItemOrderDonePaymentMethodBinding =
            ItemOrderDonePaymentMethodBinding.bind(view)

        override fun onBind(item: OrderDoneItem) {
            // Throws ClassCastException if this holder is given an item other than
            // CardOrderDoneItem.
            item as CardOrderDoneItem
            val context = binding.tvOrderDonePaymentCard.context
            // finalPrice and cardName are formatted into string resources, using the context taken
            // from the bound view.
            binding.tvOrderDonePaymentSum.text = context.getString(R.string.purchased, item.finalPrice)
            binding.tvOrderDonePaymentCard.text = context.getString(R.string.payment_by_card, item.cardName)
            binding.ivOrderDoneCardIcon.setImageResource(item.cardImageResId)
        }
    }

    class SubscriptionOrderDoneHolder(view: View) : BaseOrderDoneHolder(view) {

        /**
         * Binds nothing, so the row shows only what its inflated layout contains; the adapter uses
         * this holder for both the subscription and the belverex layouts.
         */
        override fun onBind(item: OrderDoneItem) {
        }
    }

    class BelverexOrderDoneHolder(view: View) : BaseOrderDoneHolder(view) {

        override fun onBind(item: OrderDoneItem) {
        }
    }

    /**
     * Callback for book taps from both single-book and multi-book rows.
     */
    interface Delegate {
        fun onBookClick(book: BookInfoDomain)
    }
}
