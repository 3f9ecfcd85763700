/*
 * Binds a list of sub-genre slides to RecyclerView rows that all share one view type. Assigning
 * items diffs the new list against the current one, dispatches the resulting insert, remove, move
 * and change events, then keeps the new list. Rows are inflated here and given the shared image
 * manager and click callback, while drawing each slide is left to the view holder. A recycled row
 * has both image views emptied and their Glide requests cleared, so it starts blank before its
 * next bind.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter.slider

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.genres.databinding.ItemSubgenreSliderBinding

internal class SubGenresSliderAdapter(
    private val imageManager: ImageManager,
    private val onSubGenreClick: (BaseGenre) -> Unit
) : RecyclerView.Adapter<SubGenresSliderViewHolder>() {
    private val viewType = SubGenresSliderViewHolder::class.hashCode()
    var items: List<SubGenresSliderItem> = listOf()
        set(value) {
            val oldItems = field
            // Rows match by subgenre id and count as unchanged only when the whole item is equal;
            // for old ids [1, 2] and new ids [2, 3], row 1 is removed, row 2 kept and row 3
            // inserted.
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size
                override fun getNewListSize(): Int = value.size
                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean =
                    oldItems[oldItemPosition].subgenre.id == value[newItemPosition].subgenre.id

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean =
                    oldItems[oldItemPosition] == value[newItemPosition]

                // A non-null payload lets the default item animator rebind the existing holder in
                // place instead of crossfading two holders; the payload itself is ignored on bind,
                // so the row is fully rebound.
                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
                    Object()
            }
            val result = DiffUtil.calculateDiff(diffCallback)
            result.dispatchUpdatesTo(this)
            field = value
        }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = viewType
    override fun onBindViewHolder(holder: SubGenresSliderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubGenresSliderViewHolder {
        val binding = ItemSubgenreSliderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SubGenresSliderViewHolder(binding, onSubGenreClick, imageManager)
    }

    override fun onViewRecycled(holder: SubGenresSliderViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.subgenreShadowImageView.setImageBitmap(null)
        holder.binding.subgenreMainImageView.setImageBitmap(null)
        Glide.with(holder.binding.subgenreMainImageView).clear(holder.binding.subgenreMainImageView)
        Glide.with(holder.binding.subgenreShadowImageView)
            .clear(holder.binding.subgenreShadowImageView)
    }
}
