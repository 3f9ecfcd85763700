package ru.calvovel.android.customdebug.ui.design.system.tab.color

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calvovel.android.customdebug.databinding.ItemColorBinding
import ru.calvovel.android.customdebug.domain.models.ColorData

/**
 * Grid of the app's colours from colors.xml, one swatch per colour.
 */
class ColorAdapter : ListAdapter<ColorData, ColorViewHolder>(ColorDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
        ColorViewHolder(ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object ColorDiffCallback : DiffUtil.ItemCallback<ColorData>() {
        override fun areItemsTheSame(oldItem: ColorData, newItem: ColorData): Boolean =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: ColorData, newItem: ColorData): Boolean =
            oldItem == newItem
    }
}
