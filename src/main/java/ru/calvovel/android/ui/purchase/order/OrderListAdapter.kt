/*
 * Shows the order screen as a list of mixed row types: payment method, a books title, one row per
 * book, and a summary. showItems replaces the whole list. getItemViewType returns the
 * OrderItemType ordinal, and onCreateViewHolder maps that ordinal back to one of four holder
 * classes. BaseOrderHolder.bind stores the item and then hands it to the subclass.
 * updatePaymentType and updateSummary assume the payment row is first and the summary row is last,
 * and replace those positions in place. Clicks leave the adapter only through Delegate.
 */
package ru.calvovel.android.ui.purchase.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemOrderBookBinding
import ru.calvovel.android.databinding.ItemOrderPaymentTypeBinding
import ru.calvovel.android.databinding.ItemOrderSummaryBinding
import ru.calvovel.android.ui.adapters.holders.ResizableBookViewHolder
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.getFormattedPriceWithDot

class OrderListAdapter(
    private val delegate: Delegate,
) : RecyclerView.Adapter<OrderListAdapter.BaseOrderHolder>() {

    /**
     * Owned by the adapter; position 0 and lastIndex are the slots that the two update methods
     * overwrite.
     */
    private val items: MutableList<OrderItem> = mutableListOf()
    override fun getItemCount() = items.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder compares against the same
     * ordinals, so both sides stay in step if the constants are reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    /**
     * Implemented by the host; PaymentTypeHolder calls onChangePaymentTypeClick, while
     * SummaryHolder and bindSummary call onPayClick.
     */
    interface Delegate {
        fun onChangePaymentTypeClick()

        fun onPayClick()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showItems(orderItems: List<OrderItem>) {
        // The elements are copied into items, so later changes to the caller's list are not shown
        // until showItems is called again.
        items.clear()
        items.addAll(orderItems)
        notifyDataSetChanged()
    }

    /**
     * Overwrites index 0 whatever it holds, relying on showItems having put the payment row first;
     * on an empty list nothing happens.
     */
    fun updatePaymentType(paymentItem: PaymentItem) {
        if (items.isNotEmpty()) {
            val newItem = PaymentTypeItem(paymentItem)
            items[0] = newItem
            notifyItemChanged(0)
        }
    }

    /**
     * With [payment, title, book, book, summary], index 4 is replaced and only row 4 is rebound;
     * on an empty list nothing happens.
     */
    fun updateSummary(summaryItem: SummaryItem) {
        if (items.isNotEmpty()) {
            items[items.lastIndex] = summaryItem
            notifyItemChanged(items.lastIndex)
        }
    }

    override fun onBindViewHolder(holder: BaseOrderHolder, position: Int) {
        val orderItem = items[position]
        holder.bind(orderItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOrderHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            OrderItemType.PaymentType.ordinal -> {
                val view = inflater.inflate(R.layout.item_order_payment_type, parent, false)
                PaymentTypeHolder(view, delegate)
            }
            OrderItemType.BooksTitle.ordinal -> {
                val view = inflater.inflate(R.layout.item_order_books_title, parent, false)
                BooksTitleHolder(view, delegate)
            }
            OrderItemType.Book.ordinal -> {
                val view = inflater.inflate(R.layout.item_order_book, parent, false)
                BookHolder(view, delegate)
            }
            OrderItemType.Summary.ordinal -> {
                val view = inflater.inflate(R.layout.item_order_summary, parent, false)
                SummaryHolder(view, delegate)
            }
            else -> {
                // Any view type not produced by getItemViewType ends here.
                throw IllegalArgumentException("unknown view type")
            }
        }
    }

    /**
     * bind must run before item is read; reading the lateinit item earlier throws
     * UninitializedPropertyAccessException.
     */
    abstract class BaseOrderHolder(view: View, val delegate: Delegate): RecyclerView.ViewHolder(view) {
        lateinit var item: OrderItem

        fun bind(orderItem: OrderItem) {
            item = orderItem
            onBind(item)
        }

        abstract fun onBind(orderItem: OrderItem)
    }

    class PaymentTypeHolder(view: View, delegate: Delegate): BaseOrderHolder(view, delegate) {
        private val binding = ItemOrderPaymentTypeBinding.bind(view)

        /**
         * Listeners are set once per holder rather than per bind, and both the whole row and the
         * button lead to the same callback.
         */
        init {
            itemView.setOnClickListener { delegate.onChangePaymentTypeClick() }
            binding.btnChangePaymentsVariants.setOnClickListener { delegate.onChangePaymentTypeClick() }
        }

        override fun onBind(orderItem: OrderItem) {
            // The cast holds because this holder is only created for the PaymentType view type; a
            // mismatched item would throw ClassCastException.
            val paymentItem = (orderItem as PaymentTypeItem).paymentItem
            OrderFragment.bindPaymentItem(
                paymentItem,
                binding.ivPaymentsVariantLogo,
                binding.tvPaymentsVariantTitle,
                binding.tvPaymentsVariantDesc
            )
        }

        companion object {
            const val typeId = 0
        }

    }

    class BooksTitleHolder(view: View, delegate: Delegate): BaseOrderHolder(view, delegate) {
        /**
         * The title layout is static, so there is nothing to bind.
         */
        override fun onBind(orderItem: OrderItem) {
        }
    }

    class BookHolder(view: View, delegate: Delegate): BaseOrderHolder(view, delegate) {
        private val binding = ItemOrderBookBinding.bind(view)

        override fun onBind(orderItem: OrderItem) {
            val book = (orderItem as BookItem).book

            binding.ivBookImage.run {
                // Glide is started with the image view itself, loading the cover URL straight into
                // it.
                Glide
                    .with(this)
                    .load(book.coverUrl)
                    .into(this)
            }
            binding.tvBookTitle.text = book.title

            val authors = BookHelper.getAuthorsWithEtc(book)
            // A blank author string hides the view; both branches set visibility because a
            // recycled holder keeps its previous state.
            if (authors.isBlank()) {
                binding.tvBookAuthor.visibility = View.GONE
            } else {
                binding.tvBookAuthor.visibility = View.VISIBLE
                binding.tvBookAuthor.text = authors
            }

            ResizableBookViewHolder.initBookFormatLabel(book, binding.tvBookClassifiers)

            binding.tvBookPrice.text = getFormattedPriceWithDot(book.price)
            // Example: price 149 and basePrice 199 show the base price row and colour the price
            // colorSecondary; equal or higher prices use highEmphasis and hide that row.
            if (book.price < book.basePrice) {
                binding.bookBasePriceLayout.visibility = View.VISIBLE
                binding.tvBookBasePrice.text = getFormattedPriceWithDot(book.basePrice)
                binding.tvBookPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorSecondary
                    )
                )
            } else {
                binding.tvBookPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.highEmphasis
                    )
                )
                binding.bookBasePriceLayout.visibility = View.GONE
            }
        }
    }

    class SummaryHolder(view: View, delegate: Delegate): BaseOrderHolder(view, delegate) {
        private val binding = ItemOrderSummaryBinding.bind(view)

        init {
            // bindSummary sets a listener on the same button on every bind, replacing this one
            // with the same action.
            binding.btnAction.setOnClickListener { delegate.onPayClick() }
        }

        override fun onBind(orderItem: OrderItem) {
            val item = (orderItem as SummaryItem)

            // Rendering is done by the top-level bindSummary, which takes each view separately
            // instead of the binding.
            bindSummary(
                orderItem = item,
                delegate = delegate,
                tvBookCount = binding.tvBookCount,
                tvPrice = binding.tvPrice,
                saleLayout = binding.saleLayout,
                tvSale = binding.tvSale,
                litresAccountLayout = binding.litresAccountLayout,
                tvLitresAccount = binding.tvLitresAccount,
                litresBonusLayout = binding.litresBonusLayout,
                tvLitresBonus = binding.tvLitresBonus,
                tvLitresBonusInfo = binding.tvLitresBonusInfo,
                tvFinalPrice = binding.tvFinalPrice,
                tvGooglePlayInfo = binding.tvGooglePlayInfo,
                btnAction = binding.btnAction,
            )
        }

        companion object {
            const val typeId = 0
        }
    }

    companion object {
        /**
         * bindSummary divides inappPriceValue by this before comparing the result with basePrice;
         * 199_000_000 gives 199.0.
         */
        const val FULL_ONE_ITEM_OF_CURRENCY = 1_000_000f
    }

}
