/*
 * Binds the book rows of an order list in a delegate-based RecyclerView. BookAdapter claims
 * BookItem models, creates a holder that receives the shared price formatter, image loader and
 * report callback, and hands each model to the holder's bind. Binding fills the cover, the title
 * and author lines, a format label, and the prices with an optional base price. It also sets up a
 * report-matching-error link whose text, colour and clickability follow the item's state.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemOrderBookBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.BookItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.ReportMatchingErrorState
import ru.calvovel.android.checkout.utils.getAuthorsWithEtc
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency

class BookAdapter(
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
    private val imageManager: ImageManager,
    private val onReportMatchingErrorClicked: () -> Unit
) : DelegateAdapter<BookItem, BookAdapter.BookItemHolder>(
    BookItem::class.java
) {
    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself;
     * every holder gets the same dependencies and callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookItemHolder(
            binding = ItemOrderBookBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            purchaseUtilsDependency = purchaseUtilsDependency,
            imageManager = imageManager,
            onReportMatchingErrorClicked = onReportMatchingErrorClicked
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row.
     */
    override fun bindViewHolder(
        model: BookItem,
        viewHolder: BookItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    class BookItemHolder(
        private val binding: ItemOrderBookBinding,
        private val purchaseUtilsDependency: PurchaseUtilsDependency,
        private val imageManager: ImageManager,
        private val onReportMatchingErrorClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused, so each visibility choice sets the visibility in both branches;
         * otherwise a row could keep the previous item's visibility or colour.
         */
        fun bind(bookItem: BookItem): Unit = with(binding) {
            // A non-null chapter range switches the row to chapter mode: the title line shows the
            // formatted range and the author line shows the book title instead.
            val chaptersWithString = bookItem.chaptersRange
            ivBookImage.also {
                imageManager.loadAsync(bookItem.coverUrl, it).into(it)
            }
            tvBookTitle.text =
                if (chaptersWithString != null) {
                    holderContext().getString(R.string.book_card_chapter_with_string, chaptersWithString)
                } else {
                    bookItem.title
                }
            val authorNames =
                bookItem.bookInfoDomain.getAuthorsWithEtc(root.context)
            // The author line is hidden only when the author names are blank and there is no
            // chapter range; e.g. blank authors with a range still show the line, holding the
            // title.
            if (authorNames.isBlank() && chaptersWithString == null) {
                tvBookAuthor.visibility = View.GONE
            } else {
                tvBookAuthor.visibility = View.VISIBLE
                tvBookAuthor.text =
                    if (chaptersWithString != null) bookItem.title else authorNames
            }
            // Passes the book info and whether the item is a paper book to the shared helper that
            // fills the classifiers label.
            BookViewHolderProvider.initBookFormatLabel(
                bookItem.bookInfoDomain,
                bookItem.purchaseItemType == PurchaseItemType.PAPER_BOOK,
                binding.tvBookClassifiers,
            )
            val price = bookItem.finalPrice
            val basePrice = bookItem.fullPrice

            tvBookPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(price)
            // The base price appears only when the final price is strictly lower. E.g. final 199
            // against full 299 shows both, with the final price in the secondary colour, while 299
            // against 299 hides the base price layout.
            if (price < basePrice) {
                binding.tvBookBasePrice.text =
                    purchaseUtilsDependency.getFormattedPriceWithDot(basePrice)
                binding.tvBookPrice.setTextColor(
                    itemView.context.resolveColorInt(
                        R.attr.colorSecondary
                    )
                )
                binding.bookBasePriceLayout.visibility = View.VISIBLE
            } else {
                binding.tvBookPrice.setTextColor(
                    itemView.context.resolveColorInt(
                        R.attr.colorContentPrimary
                    )
                )
                binding.bookBasePriceLayout.visibility = View.GONE
            }
            // A mutated drawable is fetched per bind, so tinting it here does not leak into other
            // rows.
            val reportErrorIcon =
                AppCompatResources.getDrawable(holderContext(), R.drawable.ic_report_problem)?.mutate()
            with(tvPaperReportMatchingError) {
                // ENABLED shows a clickable link in the tertiary button colour. DISABLED shows the
                // already-reported text in the disabled colour and removes the listener. HIDDEN
                // only hides the view.
                when (bookItem.reportMatchingErrorState) {
                    ReportMatchingErrorState.ENABLED -> {
                        visibility = View.VISIBLE
                        setOnClickListener { onReportMatchingErrorClicked() }
                        text = resources.getString(R.string.paperbook_report_error)
                        val resolvedColor =
                            holderContext().resolveColorInt(R.attr.colorButtonTertiaryContent)
                        setTextColor(resolvedColor)
                        // The icon is tinted with the same colour as the text; if the drawable
                        // lookup returned null, the view gets no start icon.
                        reportErrorIcon?.setTint(resolvedColor)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            reportErrorIcon,
                            null,
                            null,
                            null
                        )
                    }

                    ReportMatchingErrorState.DISABLED -> {
                        visibility = View.VISIBLE
                        setOnClickListener(null)
                        text = resources.getString(R.string.paperbook_already_reported)
                        val resolvedColor =
                            holderContext().resolveColorInt(R.attr.colorButtonDisabledContent)
                        setTextColor(resolvedColor)
                        reportErrorIcon?.setTint(resolvedColor)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            reportErrorIcon,
                            null,
                            null,
                            null
                        )
                    }

                    ReportMatchingErrorState.HIDDEN -> visibility = View.GONE
                }
            }
        }
    }
}
