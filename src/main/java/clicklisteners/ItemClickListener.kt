/*
 * Handles taps for three kinds of list item, and kind decides how the untyped target and payload
 * are cast and used. Kind 0 passes the subgenre of a SubGenreViewHolder's item to a callback. Kind
 * 1 reports a selections binding's title button text to the holder's listener. Any other kind
 * opens an art block through its holder. The clicked View is never read.
 */
package clicklisteners

import android.view.View
import ru.calvovel.android.collections.databinding.StoreViewCustomSelectionsBinding
import ru.calvovel.android.collections.ui.selections.SelectionItemListViewHolder
import ru.calvovel.android.editorjskit.models.blocks.EJArtBlock
import ru.calvovel.android.editorjskit.ui.adapterdelegates.ArtAdapterDelegate
import ru.calvovel.android.genres.presentation.subgeners.adapter.viewholders.SubGenreViewHolder

/**
 * Click listener shared by several list items; [kind] selects how [target] and [payload] are used.
 */
class ItemClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Generic types are erased, so this cast cannot check the callback's parameter
                // type; a mismatch shows up only when the callback runs.
                @Suppress("UNCHECKED_CAST")
                val onSubGenreClick = target as (Any?) -> Any?
                val item = (payload as SubGenreViewHolder).item
                onSubGenreClick.invoke(item.subgenre)
                return
            }
            1 -> {
                val holder = target as SelectionItemListViewHolder
                val binding = payload as StoreViewCustomSelectionsBinding
                // The same title text goes in as both arguments, and it is read at click time, so
                // it reflects the button's current text.
                holder.allSelectionsClickListener.onAllSelectionsClick(
                    binding.titleButton.text.toString(),
                    binding.titleButton.text.toString()
                )
                return
            }
            else -> {
                val holder = target as ArtAdapterDelegate.ArtViewHolder
                val block = payload as EJArtBlock
                // The holder's isReadableType turns the art type into the flag passed along with
                // the art id.
                holder.onArtClick.invoke(
                    block.data.artId,
                    ArtAdapterDelegate.ArtViewHolder.isReadableType(block.data.artType)
                )
                return
            }
        }
    }
}
