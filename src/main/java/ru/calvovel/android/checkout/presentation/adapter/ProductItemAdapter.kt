/*
 * Renders one ProductItemInfo as a checkout row holding a horizontal nested list of its entries
 * plus price and description fields. Each holder owns a composite adapter with book, subscription
 * and belverex delegates, attached once at construction. Bind then fills that nested list
 * according to the product type, switches the price block between a detailed breakdown and a
 * single total, and shows or hides the description.
 */
package ru.calvovel.android.checkout.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemPaymentListCheckoutItemsBinding
import ru.calvovel.android.checkout.core.presentation.adapter.PaymentBookAdapter
import ru.calvovel.android.checkout.core.presentation.adapter.PaymentBookItem
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

class ProductItemAdapter(private val imageManager: ImageManager) :
    DelegateAdapter<ProductItemInfo, ProductItemAdapter.CheckoutItemHolder>(ProductItemInfo::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CheckoutItemHolder(
            ItemPaymentListCheckoutItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            imageManager
        )

    override fun bindViewHolder(
        model: ProductItemInfo,
        viewHolder: CheckoutItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model, payloads)
    }

    class CheckoutItemHolder(
        private val binding: ItemPaymentListCheckoutItemsBinding,
        private val imageManager: ImageManager
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created lazily without synchronization, since it is first touched from init on the
         * thread that builds the holder; there is one instance per holder.
         */
        private val booksAdapter by lazy(LazyThreadSafetyMode.NONE) {
            CompositeAdapter().apply {
                addDelegate(PaymentBookAdapter(imageManager))
                addDelegate(PaymentLitresSubscriptionAdapter())
                addDelegate(PaymentLitresBelverexAdapter())
            }
        }

        init {
            // The layout manager and adapter are set once here, so each bind only swaps the
            // submitted list.
            binding.booksList.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.booksList.adapter = booksAdapter
        }

        fun bind(productItemInfo: ProductItemInfo, payloads: List<DelegateAdapterItem.Payloadable>) = binding.run {
            // Paper books and arts show one entry per book, while subscription and belverex show
            // a single fixed entry.
            val itemsList = when(productItemInfo.type) {
                ProductItemInfo.Type.PAPER_BOOK, ProductItemInfo.Type.ARTS -> {
                    productItemInfo.books.map { PaymentBookItem(it) }
                }
                ProductItemInfo.Type.LITRES_SUBSCRIPTION -> {
                    listOf(PaymentLitresSubscriptionItem)
                }
                ProductItemInfo.Type.BELVEREX -> {
                    listOf(PaymentLitresBelverexItem)
                }
            }
            // Submitting a new list lets the composite adapter replace the entries a recycled
            // holder still shows with this product's entries.
            booksAdapter.submitList(itemsList)
            // AdditionalSum shows the books price and extra sum rows next to the total, while
            // JustPay hides both rows and shows only the total.
            when (val formattedPrice = productItemInfo.formattedPrice) {
                is ProductItemInfo.Price.AdditionalSum -> {
                    booksPriceFrameLayout.visibility = View.VISIBLE
                    additionalSumFrameLayout.visibility = View.VISIBLE

                    // The books price row gets the book label when the product has books and the
                    // other label otherwise, e.g. for an item whose book list is empty.
                    booksPriceTitle.setText(
                        when {
                            productItemInfo.books.isNotEmpty() -> R.string.search_text_item_book
                            else -> R.string.order_done_downloading_book_book
                        }
                    )
                    booksPriceTextView.text = formattedPrice.booksPrice
                    additionalSumTextView.text = formattedPrice.additionalSum
                    tvPrice.text = formattedPrice.formattedPrice
                }

                is ProductItemInfo.Price.JustPay -> {
                    // Both rows are hidden explicitly because a recycled holder may still show
                    // them from an earlier AdditionalSum item.
                    booksPriceFrameLayout.visibility = View.GONE
                    additionalSumFrameLayout.visibility = View.GONE
                    tvPrice.text = formattedPrice.formattedPrice
                }

            }

            // A null description hides the view, so a recycled holder does not keep the previous
            // item's text.
            productItemInfo.description?.let {
                tvDescription.visibility = View.VISIBLE
                tvDescription.setText(it)
            } ?: run {
                tvDescription.visibility = View.GONE
            }

        }
    }
}
