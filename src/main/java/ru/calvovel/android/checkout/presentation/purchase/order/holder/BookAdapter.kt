/*
 * Fills one book row of the order summary for a delegate-based RecyclerView. The adapter inflates
 * an ItemOrderBookBinding row and gives each BookItem to its holder. The holder sets the cover,
 * the title and secondary lines, the format label and the prices, and formats prices through the
 * PurchaseUtilsDependency it receives from the adapter. Payloads are ignored, so every bind
 * rewrites the whole row.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemOrderBookBinding
import ru.calvovel.android.checkout.di.providers.PurchaseUtilsDependency
import ru.calvovel.android.checkout.presentation.purchase.order.model.BookItem
import ru.calvovel.android.checkout.utils.getAuthorsWithEtc
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.resolveColorInt

class BookAdapter(
    private val purchaseUtilsDependency: PurchaseUtilsDependency
) : DelegateAdapter<BookItem, BookAdapter.BookItemHolder>(BookItem::class.java) {

    override fun bindViewHolder(
        model: BookItem,
        viewHolder: BookItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ItemOrderBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookItemHolder(view, purchaseUtilsDependency)
    }

    class BookItemHolder(
        val binding: ItemOrderBookBinding,
        private val purchaseUtils: PurchaseUtilsDependency
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bookItem: BookItem) {
            val book = bookItem.bookInfoDomain
            val chaptersRange = bookItem.chaptersRange

            Glide.with(binding.ivBookImage).load(book.coverUrl.coverUrlWebp).into(binding.ivBookImage)
            // With a chapters range, the title line shows the formatted chapter string and the
            // book title moves to the secondary line. Without one, the title line shows the book
            // title.
            binding.tvBookTitle.text = chaptersRange?.let {
                holderContext().getString(R.string.book_card_chapter_with_string, chaptersRange)
            } ?: book.title
            val authorsEtc = book.getAuthorsWithEtc(binding.root.context)

            // The secondary line is hidden only when there are no authors to show and no chapter
            // range. A chapter purchase with blank authors still shows the book title there.
            if (authorsEtc.isBlank() && chaptersRange == null) {
                binding.tvBookAuthor.visibility = View.GONE
            } else {
                binding.tvBookAuthor.visibility = View.VISIBLE
                binding.tvBookAuthor.text = if (chaptersRange != null) book.title else authorsEtc
            }

            // Fills the classifiers view with the same format-label logic the book list uses.
            BookViewHolderProvider.initBookFormatLabel(book, binding.tvBookClassifiers)
            binding.tvBookPrice.text = purchaseUtils.getFormattedPriceWithDot(book.price)
            when {
                // A price below the base price counts as a discount. For example, price 149 with
                // basePrice 199 shows both prices and tints the current one with colorSecondary.
                book.price < book.basePrice -> {
                    binding.bookBasePriceLayout.visibility = View.VISIBLE
                    binding.tvBookBasePrice.text = purchaseUtils.getFormattedPriceWithDot(book.basePrice)
                    binding.tvBookPrice.setTextColor(itemView.context.resolveColorInt(R.attr.colorSecondary))
                }
                else -> {
                    // Both branches set the colour and visibility explicitly, because a recycled
                    // holder may still show the discount state of an earlier row.
                    binding.tvBookPrice.setTextColor(itemView.context.resolveColorInt(R.attr.colorContentPrimary))
                    binding.bookBasePriceLayout.visibility = View.GONE
                }
            }
        }
    }
}
