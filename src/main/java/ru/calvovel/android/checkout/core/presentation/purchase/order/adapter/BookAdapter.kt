/*
 * Shows one BookItem per row of the order list through the shared DelegateAdapter scheme.
 * createViewHolder inflates ItemOrderBookBinding and passes it, together with the price formatter
 * and the image manager, to BookItemHolder. bindViewHolder ignores payloads, so any update rebinds
 * the whole row.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.BookItem
import ru.calvovel.android.checkout.databinding.ItemOrderBookBinding
import ru.calvovel.android.checkout.utils.getAuthorsWithEtc
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.strings.R

@StabilityInferred(parameters = 0)
class BookAdapter(
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
    private val imageManager: ImageManager,
) : DelegateAdapter<BookItem, BookAdapter.BookItemHolder>(BookItem::class.java) {

    class BookItemHolder(
        val binding: ItemOrderBookBinding,
        private val purchaseUtilsDependency: PurchaseUtilsDependency,
        private val imageManager: ImageManager
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on each call, and visibility is assigned in both branches, so a
         * recycled holder keeps nothing from the book it showed before.
         */
        fun bind(bookItem: BookItem) {
            val chapter = bookItem.chaptersRange

            with(binding) {
                ivBookImage.apply {
                    imageManager.loadAsync(bookItem.coverUrl, this).into(this)
                }
                // With a chapter range, the title line shows the formatted chapter string and the
                // book title moves down to the author line. Without one, the title and authors
                // show as usual.
                tvBookTitle.text =
                    if (chapter == null) {
                        bookItem.title
                    } else {
                        holderContext().getString(R.string.book_card_chapter_with_string, chapter)
                        ?: bookItem.title
                    }
                val authorsWithEtc = bookItem.bookInfoDomain.getAuthorsWithEtc(binding.root.context)
                // The author line is hidden only when the authors are blank and there is no
                // chapter. A chapter item with blank authors still shows the book title here.
                if (authorsWithEtc.isBlank() && chapter == null) {
                    tvBookAuthor.visibility = View.GONE
                } else {
                    tvBookAuthor.visibility = View.VISIBLE
                    tvBookAuthor.text = if (chapter != null) bookItem.title else authorsWithEtc
                }
                BookViewHolderProvider.initBookFormatLabel(bookItem.bookInfoDomain, tvBookClassifiers)

                val finalPrice = bookItem.finalPrice
                val fullPrice = bookItem.fullPrice
                // A discount is shown only when the final price is strictly below the full price.
                // With final 199 and full 299, both prices appear and the final one uses
                // colorSecondary. With equal prices, the base-price layout is hidden.
                val hasDiscount = finalPrice < fullPrice
                tvBookPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(finalPrice)
                if (hasDiscount) {
                    tvBookBasePrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(fullPrice)
                    tvBookPrice.setTextColor(itemView.context.resolveColorInt(com.google.android.material.R.attr.colorSecondary))
                    bookBasePriceLayout.visibility = View.VISIBLE
                } else {
                    tvBookPrice.setTextColor(itemView.context.resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary))
                    bookBasePriceLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemOrderBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookItemHolder(binding, purchaseUtilsDependency, imageManager)
    }

    override fun bindViewHolder(
        model: BookItem,
        viewHolder: BookItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }
}
