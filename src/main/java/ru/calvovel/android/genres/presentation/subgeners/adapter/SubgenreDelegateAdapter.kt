/*
 * Shows SubgenreDelegateAdapterItem rows as subgenre cards within a delegate-based RecyclerView
 * adapter. Each created view holder gets the shared ImageManager and click callback. Binding
 * passes the item's genre to the holder, and recycling clears the holder before reuse.
 */
package ru.calvovel.android.genres.presentation.subgeners.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genres.databinding.ListItemSubgenreCardBinding
import ru.calvovel.android.genres.presentation.subgeners.adapter.model.SubgenreDelegateAdapterItem
import ru.calvovel.android.genres.presentation.subgeners.adapter.viewholders.SubGenreViewHolder

class SubgenreDelegateAdapter(
  private val imageManager: ImageManager,
  private val onSubgenreClick: (GenreDomain) -> Unit
): DelegateAdapter<SubgenreDelegateAdapterItem, SubGenreViewHolder>(SubgenreDelegateAdapterItem::class.java) {
  /**
   * Payloads are ignored, so every bind, including a partial update, rebinds the whole genre.
   */
  override fun bindViewHolder(
    model: SubgenreDelegateAdapterItem,
    viewHolder: SubGenreViewHolder,
    payloads: List<DelegateAdapterItem.Payloadable>
  ) {
    viewHolder.bind(model.genre)
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return SubGenreViewHolder(
      binding = ListItemSubgenreCardBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      ),
      onSubgenreClick = onSubgenreClick,
      imageManager = imageManager
    )
  }

  override fun onViewRecycled(viewHolder: SubGenreViewHolder) {
    // The base recycling runs first, then the holder's own clearOnRecycled cleanup.
    super.onViewRecycled(viewHolder)
    viewHolder.clearOnRecycled()
  }

}
