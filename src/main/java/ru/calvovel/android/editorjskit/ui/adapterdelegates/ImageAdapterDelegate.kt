/*
 * Shows an image block by inflating an image item layout. On each bind, it passes the block's file
 * URL, together with the whole data object, to the loadImage extension on the image view. The link
 * callback is handed to the holder at creation and stored there.
 */
package ru.calvovel.android.editorjskit.ui.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorjskit.databinding.ItemImageBinding
import ru.calvovel.android.editorjskit.environment.loadImage
import ru.calvovel.android.editorjskit.models.blocks.EJImageBlock

internal class ImageAdapterDelegate(
    private val onLinkClick: ((String) -> Unit)
) : DelegateAdapter<EJImageBlock, ImageAdapterDelegate.ImageViewHolder>(EJImageBlock::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ImageViewHolder(binding, onLinkClick)
    }

    override fun bindViewHolder(
        model: EJImageBlock,
        viewHolder: ImageViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind reloads the image.
        viewHolder.bind(model)
    }

    internal class ImageViewHolder(
        private val binding: ItemImageBinding,
        private val onLinkClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paragraphBlock: EJImageBlock) {
            // Inside this scope, the receiver is the block's data, so file means data.file. The
            // same data object is passed to loadImage as its second argument.
            with(paragraphBlock.data) {
                binding.imageView.loadImage(file.url, this)
            }
        }
    }

}
