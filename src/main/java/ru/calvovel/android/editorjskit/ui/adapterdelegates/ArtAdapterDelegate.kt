/*
 * Renders an art block as a cover card with an optional purchase button and a read-only label.
 * createViewHolder inflates the item layout and gives the holder the image manager and both click
 * callbacks, and bindViewHolder forwards each model to bind. bind decides what is visible from
 * three inputs: whether the block is in the listen app, whether the art is owned (isMine), and
 * whether its type is readable. Both callbacks receive the art id and a flag that is true when the
 * type is not TEXT, PDF or EPUB.
 */
package ru.calvovel.android.editorjskit.ui.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.editorjskit.databinding.ItemEditorialArtBinding
import ru.calvovel.android.editorjskit.models.blocks.EJArtBlock
import ru.calvovel.android.editorjskit.models.blocks.EJArtType

internal class ArtAdapterDelegate(
    private val imageManager: ImageManager,
    private val onArtClick: (art: Long, audio: Boolean) -> Unit,
    private val onButtonBuyClick: (art: Long, audio: Boolean) -> Unit,
) : DelegateAdapter<EJArtBlock, ArtAdapterDelegate.ArtViewHolder>(EJArtBlock::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = ItemEditorialArtBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ArtViewHolder(
            binding = binding,
            imageManager = imageManager,
            onArtClick = onArtClick,
            onButtonBuyClick = onButtonBuyClick
        )
    }

    override fun bindViewHolder(
        model: EJArtBlock,
        viewHolder: ArtViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not consulted, so every bind redraws the whole card.
        viewHolder.bind(model)
    }

    internal class ArtViewHolder(
        private val binding: ItemEditorialArtBinding,
        private val imageManager: ImageManager,
        private val onArtClick: (art: Long, audio: Boolean) -> Unit,
        private val onButtonBuyClick: (art: Long, audio: Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(artBlock: EJArtBlock) {
            val showReadLabel = artBlock.isListenApp && artBlock.data.artType.isReadableType()
            // Worked cases: in the listen app, an unowned audio art shows the button, while an
            // unowned PDF hides it. Outside the listen app, only ownership matters, so an unowned
            // PDF shows it.
            val showBuyButton = if (artBlock.isListenApp) {
                !(artBlock.data.isMine || artBlock.data.artType.isReadableType())
            } else {
                !artBlock.data.isMine
            }

            // Listeners are set again on every bind, so a recycled holder reports the id of the
            // block it currently shows.
            itemView.setOnClickListener {
                // The flag is the negation of readability, so a null type is reported as true.
                onArtClick(artBlock.data.artId, !artBlock.data.artType.isReadableType())
            }

            binding.purchaseButton.isVisible = showBuyButton
            binding.purchaseButton.setOnClickListener {
                onButtonBuyClick(artBlock.data.artId, !artBlock.data.artType.isReadableType())
            }

            // The same readability check picks the placeholder: readable types get the book
            // placeholder and all others get the audio one.
            val placeholderRes = when (artBlock.data.artType.isReadableType()) {
                true -> R.drawable.book_cover_placeholder
                false -> R.drawable.book_cover_placeholder_audio
            }

            // The cover URL is requested through the image manager with the chosen placeholder and
            // fitCenter scaling, targeting ivArtCover.
            imageManager.loadAsync(artBlock.data.coverUrl, binding.ivArtCover)
                .placeholder(placeholderRes)
                .fitCenter()
                .into(binding.ivArtCover)

            /**
             * Available to read only
             */
            binding.tvAvailableInReadLabel.isVisible = showReadLabel
        }

        companion object {
            /**
             * Declared on a nullable type, so it can be called on a missing type; null and every
             * type other than the three listed return false.
             */
            fun EJArtType?.isReadableType(): Boolean =
                this == EJArtType.TEXT ||
                        this == EJArtType.PDF ||
                        this == EJArtType.EPUB
        }
    }
}
