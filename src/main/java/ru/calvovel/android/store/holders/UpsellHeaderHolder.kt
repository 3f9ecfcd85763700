/*
 * Binds the upsell header row of the store list. onBind picks one of six title formats and fills
 * it in. The choice depends on whether a next book exists, whether it has a positive sequence
 * number, and whether the relevant book is audio. The close button forwards to the listener given
 * at construction, and that listener's owner decides what closing does.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter.MainStoreHolder
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreListItemUpsellHeaderBinding

class UpsellHeaderHolder(view: View,
                         private val listener: OnCloseUpsellClickedListener): MainStoreHolder<MainBlock.UpsellHeaderBlock>(view) {

    /**
     * Created once in init from the holder's root view, so every bind reuses the same view
     * references.
     */
    private val binding: StoreListItemUpsellHeaderBinding
    override var item: MainBlock.UpsellHeaderBlock? = null

    /**
     * Implemented by whoever creates the holder; it receives only the click, with no block data.
     */
    interface OnCloseUpsellClickedListener {
        fun onCloseClicked()
    }

    init {
        binding = StoreListItemUpsellHeaderBinding.bind(view)
    }

    override fun onBind(data: MainBlock.UpsellHeaderBlock) {
        val upsellData = data.upsellData
        val context = itemView.context

        val nextBook = upsellData.nextBookMainInfo
        if (nextBook != null) {
            // A null, zero or negative number falls back to the title without a number. For
            // example, numberInSequence 3 selects the numbered format filled with "3" and the
            // sequence title.
            val includeNumber = upsellData.numberInSequence != null && upsellData.numberInSequence!! > 0
            if (includeNumber) {
                // The numbered formats receive the number as a string first and the sequence title
                // second, so their placeholders must follow that order.
                binding.tvUpsaleTitle.text = String.format(
                    if (nextBook.isAudio)
                        context.getString(R.string.upsale_title_with_sequence_with_number_audio)
                    else
                        context.getString(R.string.upsale_title_with_sequence_with_number),
                    upsellData.numberInSequence.toString(),
                    upsellData.sequenceTitle
                )
            } else {
                binding.tvUpsaleTitle.text = String.format(
                    if (nextBook.isAudio)
                        context.getString(R.string.upsale_title_with_sequence_audio)
                    else
                        context.getString(R.string.upsale_title_with_sequence),
                    upsellData.sequenceTitle
                )
            }
        } else {
            // Without a next book the title names the current book. A null currentBook counts as
            // not audio, because only true selects the audio string.
            binding.tvUpsaleTitle.text = String.format(
                if (upsellData.currentBook?.isAudio == true)
                    context.getString(R.string.upsale_title_no_sequences_audio)
                else
                    context.getString(R.string.upsale_title_no_sequences),
                upsellData.currentBookTitle)
        }

        // The listener is set again on each bind, so a recycled row keeps exactly one click
        // handler.
        binding.btnClose.setOnClickListener { listener.onCloseClicked() }
    }
}
