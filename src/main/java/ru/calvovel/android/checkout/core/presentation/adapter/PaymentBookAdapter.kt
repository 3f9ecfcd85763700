/*
 * Shows each PaymentBookItem as a cover image, loading the book's cover URL through the
 * ImageManager that the adapter passes to every holder it creates. createViewHolder inflates the
 * cover layout, and bindViewHolder ignores payloads and loads the image again on every bind.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemPaymentBookBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * One cover of the books being paid for, in the horizontal row of the checkout's product item.
 */
class PaymentBookAdapter(
    private val imageManager: ImageManager
) : DelegateAdapter<PaymentBookItem, PaymentBookAdapter.ViewHolder>(PaymentBookItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            binding = ItemPaymentBookBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageManager = imageManager
        )
    }

    override fun bindViewHolder(
        model: PaymentBookItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    class ViewHolder(
        private val binding: ItemPaymentBookBinding,
        private val imageManager: ImageManager
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentBookItem) {
            binding.ivBookImage.apply {
                // This runs on each bind, so a recycled holder requests the new item's cover into
                // the same image view. The view is passed both to loadAsync and to into.
                imageManager.loadAsync(item.bookInfo.coverUrl, this).into(this)
            }
        }
    }
}
