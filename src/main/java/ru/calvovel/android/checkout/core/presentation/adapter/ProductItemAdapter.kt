/*
 * Binds a ProductItemInfo into a checkout card made of a horizontal nested list, a price area and
 * an optional description. The nested list shows book covers, a subscription row or a Belverex
 * row. Each holder owns a CompositeAdapter built from the three delegate adapters in this package
 * and attached in init. bind replaces the nested list, then sets the price and description views,
 * so every bind redraws the whole card.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemPaymentListCheckoutItemsBinding
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.checkout.presentation.adapter.ProductItemInfo
import ru.calvovel.android.strings.R

class ProductItemAdapter(
    private val imageManager: ImageManager
) : DelegateAdapter<ProductItemInfo, ProductItemAdapter.CheckoutItemHolder>(ProductItemInfo::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CheckoutItemHolder(
            binding = ItemPaymentListCheckoutItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageManager = imageManager
        )
    }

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
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The adapter is created on first access, which init forces at once, so each holder keeps
         * one nested adapter for its whole life. NONE skips locking, so it must only be read on
         * one thread.
         */
        private val lazyBooksAdapter: Lazy<CompositeAdapter> = lazy(LazyThreadSafetyMode.NONE) {
            CompositeAdapter.Builder()
                .add(PaymentBookAdapter(imageManager = imageManager))
                .add(PaymentLitresSubscriptionAdapter())
                .add(PaymentLitresBelverexAdapter())
                .build()
        }

        init {
            // The layout manager and adapter are set once here, because recycling reuses the
            // holder and only the submitted list changes per bind.
            binding.booksList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.booksList.adapter = lazyBooksAdapter.value
        }

        fun bind(productItemInfo: ProductItemInfo, payloads: List<DelegateAdapterItem.Payloadable>) {
            val adapter = lazyBooksAdapter.value
            adapter.submitList(
                when (productItemInfo.type) {
                    ProductItemInfo.Type.PAPER_BOOK, ProductItemInfo.Type.ARTS -> productItemInfo.books.map { PaymentBookItem(bookInfo = it) }
                    ProductItemInfo.Type.LITRES_SUBSCRIPTION -> listOf(PaymentLitresSubscriptionItem)
                    ProductItemInfo.Type.BELVEREX -> listOf(PaymentLitresBelverexItem)
                }
            )
            val price: ProductItemInfo.Price = productItemInfo.formattedPrice
            when (price) {
                is ProductItemInfo.Price.AdditionalSum -> {
                    binding.booksPriceFrameLayout.visibility = View.VISIBLE
                    binding.additionalSumFrameLayout.visibility = View.VISIBLE
                    // A non-empty books list picks one title string and an empty list picks the
                    // other.
                    if (productItemInfo.books.isNotEmpty()) {
                        binding.booksPriceTitle.setText(R.string.search_text_item_book)
                    } else {
                        binding.booksPriceTitle.setText(R.string.order_done_downloading_book_book)
                    }
                    binding.booksPriceTextView.text = price.booksPrice
                    binding.additionalSumTextView.text = price.additionalSum
                    binding.tvPrice.text = price.formattedPrice
                }
                is ProductItemInfo.Price.JustPay -> {
                    // Both frames are hidden here because a recycled holder may still show them
                    // from an earlier AdditionalSum bind.
                    binding.booksPriceFrameLayout.visibility = View.GONE
                    binding.additionalSumFrameLayout.visibility = View.GONE
                    binding.tvPrice.text = price.formattedPrice
                }
            }
            // description is a string resource id, and null hides the view. Both branches set
            // visibility so that a recycled holder never keeps an earlier item's state.
            productItemInfo.description?.let { descriptionResId ->
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvDescription.setText(descriptionResId)
            } ?: run {
                binding.tvDescription.visibility = View.GONE
            }
        }
    }
}
